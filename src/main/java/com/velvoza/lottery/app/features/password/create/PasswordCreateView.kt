/*
 * Callbacks for the password-create screen: progress, error messages, network failure and a
 * successful registration response.
 */
package com.velvoza.lottery.app.features.password.create

import com.velvoza.lottery.data.model.RegisterResponse

interface PasswordCreateView {
    fun showLoading()
    fun hideLoading()
    fun showMessage(message: String)
    fun showNetworkError()
    fun showRegisterSuccess(response: RegisterResponse)
}
