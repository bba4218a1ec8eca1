/*
 * Callbacks the home presenter drives: a loading indicator, the banner and profile results, and
 * errors shown as text or as a network error.
 */
package com.velvoza.lottery.app.features.home

import com.velvoza.lottery.data.model.BannerListResponse
import com.velvoza.lottery.data.model.LoginResponse

interface HomeView {
    fun showMessage(message:String)
    fun showLoading()
    fun hideLoading()
    fun showBannerListResult(result: BannerListResponse)
    fun showProfileResult(result: LoginResponse)
    fun showNetworkError()
}
