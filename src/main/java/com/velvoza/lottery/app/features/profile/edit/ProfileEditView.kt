/*
 * Screen callbacks the profile edit presenter uses for loading and update outcomes.
 */
package com.velvoza.lottery.app.features.profile.edit

interface ProfileEditView {
    fun showLoading()
    fun hideLoading()
    fun showMessage(message: String)
    fun showNetworkError()
    fun showProfileUpdateSuccess()
}
