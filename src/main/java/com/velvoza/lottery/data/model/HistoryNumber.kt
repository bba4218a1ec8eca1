/*
 * Record of one number's stake, reward, multiplier and commission figures, with every field
 * nullable; @Parcelize generates the Parcelable code, so an instance can be put in an Intent or
 * Bundle.
 */
package com.velvoza.lottery.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HistoryNumber(
    val amount: Long?,
    val date: String?,
    val number: String?,
    val reward_amount: Long?,
    val multiply: Int?,
    val multiply_round: Int?,
    val reward_type: String?,
    val commission_amount: Long?,
    val commission_percentage: Int?
) : Parcelable
