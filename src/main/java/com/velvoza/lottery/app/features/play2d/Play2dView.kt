/*
 * Screen contract the presenter calls on the main thread for loading state, the settings result
 * and errors.
 */
package com.velvoza.lottery.app.features.play2d

import com.velvoza.lottery.data.model.PlaySettingsResponse

interface Play2dView {

    fun showLoading()

    fun hideLoading()

    fun show2dItemList(result: PlaySettingsResponse)

    fun showMessage(message: String)

    fun showNetworkError()
}
