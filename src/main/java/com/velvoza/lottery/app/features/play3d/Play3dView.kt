/*
 * Callbacks through which Play3dPresenter reports loading state, errors, loaded settings and a
 * successful play post.
 */
package com.velvoza.lottery.app.features.play3d

import com.velvoza.lottery.data.model.PlaySettingsResponse

interface Play3dView {
    fun showLoading()
    fun hideLoading()
    fun showMessage(message: String)
    fun showNetworkError()
    fun showPlaySettingsSuccess(result: PlaySettingsResponse)
    fun showPlaySuccess()
}
