/*
 * Contract a history-details screen implements so its presenter can show loading, errors and the
 * fetched HistoryNumber rows.
 */
package com.velvoza.lottery.app.features.history.details

import com.velvoza.lottery.data.model.HistoryNumber

interface HistoryDetailsView {
    fun showLoading()
    fun hideLoading()
    fun showMessage(message: String)
    fun showNetworkError()
    fun showHistoryItems(items: List<HistoryNumber>)
}
