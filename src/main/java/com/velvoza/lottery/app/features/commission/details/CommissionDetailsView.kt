/*
 * Callbacks the presenter uses to drive the details screen's loading, errors and items.
 */
package com.velvoza.lottery.app.features.commission.details

import com.velvoza.lottery.data.model.HistoryNumber

interface CommissionDetailsView {

    fun showLoading()
    fun hideLoading()
    fun showMessage(message: String)
    fun showNetworkError()
    fun showCommissionItems(itemList: List<HistoryNumber>)

}
