/*
 * Callbacks a result screen implements; its presenter calls them on the main scheduler after each
 * request.
 */
package com.velvoza.lottery.app.features.result

import com.velvoza.lottery.data.model.ResultResponse
import com.velvoza.lottery.data.model.SectionListResponse

interface ResultView {
    fun showLoading()
    fun hideLoading()
    /**
     * The presenter passes only the response, so animate is false there.
     */
    fun setResult(response: ResultResponse, animate: Boolean = false)
    fun showChooseSectionResponse(response: SectionListResponse)
    fun showNetworkError()
    fun showMessage(message: String)
}
