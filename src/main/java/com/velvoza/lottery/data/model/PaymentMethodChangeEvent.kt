package com.velvoza.lottery.data.model

/**
 * Posted on the event bus when a payment method is picked.
 */
data class PaymentMethodChangeEvent(
    val type: String,
    val position: Int,
    val item: PaymentMethod
)
