/*
 * Callbacks the presenter uses to drive the screen: loading state, errors and the section list
 * response.
 */
package com.velvoza.lottery.app.features.play2d.choosesection

import com.velvoza.lottery.data.model.SectionListResponse

interface ChooseSectionView {
    fun showLoading()
    fun hideLoading()
    fun showMessage(message: String)
    fun showNetworkError()
    fun showChooseSectionResponse(response: SectionListResponse)
}
