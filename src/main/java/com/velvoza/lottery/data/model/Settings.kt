/*
 * Holds app-wide configuration values, many of them nullable because they may be absent, plus two
 * lookups that pick a 2D value by string key. multiplier and cashback accept the same four keys
 * but treat unknown keys differently, so check the return type before reusing either.
 */
package com.velvoza.lottery.data.model

data class Settings(
    val cash_in_limit: Int,
    val cash_in_video: String?,
    val cash_out_limit: Int,
    val cash_out_video: String?,
    val description: String,
    val force_update: Boolean,
    val how_to_video: String,
    val service_phone_numbers: List<String>,
    val three_d_max_amount: Int,
    val three_d_min_amount: Int,
    val three_d_multiply: Int,
    val three_d_multiply_round: Int,
    val three_d_live_link: String?,
    val three_d_live_image: String?,
    val title: String,
    val two_d_max_amount: Int,
    val two_d_min_amount: Int,
    val two_d_multiply: Int,
    val two_d_pm_multiply: Int,
    val two_d_am_09_30_multiply: Int,
    val two_d_pm_14_00_multiply: Int,
    val version_code: Int,
    val version_name: String,
    val apk_url: String?,
    val commission: Int?,
    val display_winner: Boolean?,
    val service_time: String?,

    val am_close_start_time: String?,
    val am_close_end_time: String?,
    val pm_close_start_time: String?,
    val pm_close_end_time: String?,

    val three_d_close_start_time: String?,
    val three_d_close_end_time: String?,

    val am_cashback_percentage: Int?,
    val am_09_30_cashback_percentage: Int?,
    val pm_14_00_cashback_percentage: Int?,
    val pm_cashback_percentage: Int?,
    val three_d_cashback_percentage: Int?
)

/**
 * Any other key, including different casing, gives 0: multiplier("pm_14_00") returns
 * two_d_pm_14_00_multiply, but multiplier("PM") returns 0.
 */
fun Settings.multiplier(key: String): Int {
    return when (key) {
        "am" -> two_d_multiply
        "pm" -> two_d_pm_multiply
        "am_09_30" -> two_d_am_09_30_multiply
        "pm_14_00" -> two_d_pm_14_00_multiply
        else -> 0
    }
}

/**
 * A null percentage field comes back as null, but an unrecognized key gives 0, so null never means
 * "unknown key". three_d_cashback_percentage has no key here.
 */
fun Settings.cashback(key: String): Int? {
    return when (key) {
        "am" -> am_cashback_percentage
        "pm" -> pm_cashback_percentage
        "am_09_30" -> am_09_30_cashback_percentage
        "pm_14_00" -> pm_14_00_cashback_percentage
        else -> 0
    }
}
