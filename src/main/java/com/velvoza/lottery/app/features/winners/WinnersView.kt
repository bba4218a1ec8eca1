/*
 * Callbacks the winners presenter uses to drive loading, errors and paged list display.
 */
package com.velvoza.lottery.app.features.winners

import com.velvoza.lottery.data.model.Winner

interface WinnersView {
    fun showLoading()
    fun hideLoading()
    fun showNetworkError()
    fun showMessage(message : String)
    fun setWinnerList(winnerList: List<Winner>, nextUrl: String?)
    fun addWinnerList(winnerList: List<Winner>, nextUrl: String?)
}
