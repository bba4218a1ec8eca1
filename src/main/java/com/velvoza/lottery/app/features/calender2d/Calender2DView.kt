/*
 * Callbacks a presenter uses to drive a screen: loading, errors with retry, and month results.
 */
package com.velvoza.lottery.app.features.calender2d

import com.velvoza.lottery.data.model.Calender2DByMonthResponse

interface Calender2DView {

  fun showLoading()
  fun hideLoading()
  fun showMessage(message: String)
  fun showNetworkError()

  fun showCalender2DResult(calender2DByMonthResponse: Calender2DByMonthResponse)

}
