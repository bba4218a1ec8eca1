package com.velvoza.lottery.app.features.transaction.otp

/**
 * Callbacks from TransactionOTPPresenter: progress, errors, and success of a transaction or a
 * cash-out with its message.
 */
interface TransactionOTPView {
    fun showLoading()
    fun hideLoading()
    fun showMessage(message: String)
    fun showNetworkError()
    fun showTransactionSuccess()
    fun showCashOutSuccess(message: String)
}
