/*
 * Describes one day's 2D results as parsed by Gson; every field is nullable, so callers must
 * null-check each one.
 */
package com.velvoza.lottery.data.model

import com.google.gson.annotations.SerializedName

data class Myanmar2D(
    val date: String?,
    val is_close_day: Boolean?,
    val is_current: Boolean?,
    @SerializedName("am_09_30")
    val am0930: Myanmar2dResult?,

    val am: Myanmar2dResult?,
    @SerializedName("pm_14_00")
    val pm1400: Myanmar2dResult?,
    val pm: Myanmar2dResult?
) {
    /**
     * One result slot; `val` needs backticks because val is a Kotlin keyword.
     */
    data class Myanmar2dResult(
        val set: String?,
        val `val`: String?,
        val internet: String?,
        val modern: String?,
        val two_d: String?,
        val updated_at: String?,
        val live: Boolean?
    )
}
