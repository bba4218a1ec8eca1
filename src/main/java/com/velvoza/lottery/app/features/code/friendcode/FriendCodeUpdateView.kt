/*
 * Callbacks the presenter uses to drive the screen: toggling loading, showing a message or network
 * error, and reporting a successful update.
 */
package com.velvoza.lottery.app.features.code.friendcode

import com.velvoza.lottery.data.model.FriendCodeUpdateResponse

interface FriendCodeUpdateView {
    fun showLoading()
    fun hideLoading()
    fun showMessage(message: String)
    fun showNetworkError()
    fun showFriendCodeUpdateSuccess(response: FriendCodeUpdateResponse)
}
