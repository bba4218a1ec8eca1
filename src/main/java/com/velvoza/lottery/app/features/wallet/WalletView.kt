/*
 * Callbacks WalletPresenter drives: loading dialog, error messages, network retry and loaded
 * profile.
 */
package com.velvoza.lottery.app.features.wallet

import com.velvoza.lottery.data.model.LoginResponse

interface WalletView {
    fun showLoading()
    fun hideLoading()
    fun showMessage(message: String)
    fun showNetworkError()
    fun showProfileResult(profile: LoginResponse)
}
