/*
 * Callbacks a profile presenter uses to show loading, errors and upload success.
 */
package com.velvoza.lottery.app.features.profile

interface ProfileView {

    fun showLoading()
    fun hideLoading()
    fun showMessage(message: String)
    fun showNetworkError()
    fun showProfilePictureSuccess()
}
