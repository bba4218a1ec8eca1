/*
 * Callbacks the splash presenter uses to drive its screen.
 */
package com.velvoza.lottery.app.features.splash

interface SplashView {
    fun showLoading()
    fun hideLoading()
    fun showMessage(message: String)
    fun showNetworkError()
    fun showUpdateDialog()
    fun goToLanding()
}
