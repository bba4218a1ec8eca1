/*
 * Callbacks a login screen implements so its presenter can show progress, the login outcome and
 * errors.
 */
package com.velvoza.lottery.app.features.registerlogin

import com.velvoza.lottery.data.model.LoginResponse

interface RegisterLoginView {
    fun showLoading()
    fun hideLoading()
    fun showLoginSuccess(result: LoginResponse)
    fun showInvalidLogin()
    fun showNetworkError()
    fun showMessage(message: String)
}
