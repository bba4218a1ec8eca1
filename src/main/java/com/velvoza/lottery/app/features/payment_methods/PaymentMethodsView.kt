/*
 * Screen callbacks the presenter drives: loading around a request, then the list, a message or a
 * network error.
 */
package com.velvoza.lottery.app.features.payment_methods

import com.velvoza.lottery.data.model.PaymentListResponse

interface PaymentMethodsView {
    fun showPaymentMethods(paymentListResponse: PaymentListResponse)
    fun showLoading()
    fun hideLoading()
    fun showMessage(message: String)
    fun showNetworkError()
}
