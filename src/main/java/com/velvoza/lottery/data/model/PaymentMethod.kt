package com.velvoza.lottery.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One bank or mobile-money account of a payment group; snake_case names match the JSON keys.
 */
@Parcelize
data class PaymentMethod(
    val id: Int?,
    val name: String?,
    val logo: String?,
    val min_amount: Double?,
    val max_amount: Double?,
    val account_no: String?,
    val holder_name: String?,
    val show_info: Boolean?
) : Parcelable
