/*
 * Screen callbacks the cash-in presenter drives: loading state, success text, network failure and
 * other messages.
 */
package com.velvoza.lottery.app.features.cash_in.mobile_money

interface CashInByMobileMoneyView {
    fun showLoading()
    fun hideLoading()
    fun showTransactionSuccess(message: String)
    fun showNetworkError()
    fun showMessage(message: String)
}
