/*
 * Callbacks HistoryPresenter uses for loading state, errors, and first or appended pages with
 * their next URL.
 */
package com.velvoza.lottery.app.features.history

import com.velvoza.lottery.data.model.BetLog

interface HistoryView {
    fun showLoading()
    fun hideLoading()
    fun showMessage(message: String)
    fun showNetworkError()
    fun setHistoryItems(historyList: List<BetLog>, nextPageUrl: String?)
    fun addHistoryItems(historyList: List<BetLog>, nextPageUrl: String?)
}
