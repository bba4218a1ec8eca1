/*
 * Callbacks for the transaction list screen; set replaces the shown items and add appends them,
 * each with the next page URL.
 */
package com.velvoza.lottery.app.features.transaction

import com.velvoza.lottery.data.model.Transaction

interface TransactionView {
    fun showLoading()
    fun hideLoading()
    fun showNetworkError()
    fun showMessage(message: String)
    fun setTransactionItems(data: List<Transaction>, nextPageUrl: String?)
    fun addTransactionItems(data: List<Transaction>, nextPageUrl: String?)
}
