/*
 * Callbacks the confirmation presenter uses to show loading, success and errors.
 */
package com.velvoza.lottery.app.features.play2d.confirmation

interface Play2dConfirmationView{
    fun showMessage(message:String)
    fun showNetworkError()
    fun showLoading()
    fun hideLoading()
    fun showPlaySuccess()
}
