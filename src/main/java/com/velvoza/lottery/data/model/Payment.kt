package com.velvoza.lottery.data.model

/**
 * A group of payment methods of one payment type ("Bank" or "Mobile Money").
 */
data class Payment(
    val type: String?,
    val data: List<PaymentMethod>?
)
