/*
 * Wraps the list of payment groups, each a Payment holding its type and its methods.
 */
package com.velvoza.lottery.data.model

data class PaymentListResponse(
    val data: List<Payment>
)
