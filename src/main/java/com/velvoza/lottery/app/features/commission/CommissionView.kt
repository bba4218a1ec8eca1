/*
 * Defines the callbacks through which the presenter drives the commission screen: loading state,
 * error dialogs, and replacing or appending item pages.
 */
package com.velvoza.lottery.app.features.commission

import com.velvoza.lottery.data.model.Commission

interface CommissionView {

    fun showLoading()
    fun hideLoading()
    fun showMessage(message: String)
    fun showNetworkError()

    fun setCommissionItems(commissionList: List<Commission>, nextPageUrl: String?)
    fun addCommissionItems(commissionList: List<Commission>, nextPageUrl: String?)
}
