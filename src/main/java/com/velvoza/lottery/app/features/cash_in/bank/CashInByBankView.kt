/*
 * Callbacks the cash-in-by-bank presenter uses to show loading, errors and results.
 */
package com.velvoza.lottery.app.features.cash_in.bank

interface CashInByBankView {
    fun showLoading()
    fun hideLoading()
    fun showNetworkError()
    fun showTransactionSuccess(message: String)
    fun showMessage(message: String)
}
