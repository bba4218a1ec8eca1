/*
 * Callbacks PasswordChangePresenter uses to show progress, errors and a successful password-change
 * response.
 */
package com.velvoza.lottery.app.features.password.change

import com.velvoza.lottery.data.model.PasswordChangeResponse

interface PasswordChangeView {
    fun showLoading()
    fun hideLoading()
    fun showMessage(message: String)
    fun showNetworkError()
    fun showPasswordChangeSuccess(response: PasswordChangeResponse)
}
