/*
 * Callbacks through which the presenter drives the 3D calendar screen: loading state, errors and
 * monthly results.
 */
package com.velvoza.lottery.app.features.calender3d

import com.velvoza.lottery.data.model.Calender3DByMonthResponse

interface Calender3DView {

    fun showLoading()
    fun hideLoading()

    fun showNetworkError()
    fun showMessage(message: String)

    fun showCalender3DResult(data: Calender3DByMonthResponse)

}
