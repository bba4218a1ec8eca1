package com.velvoza.lottery.data.model

/**
 * Unknown keys yield 0 rather than failing, so a mistyped session key silently means no payout
 * multiplier.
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
 * Unknown keys return 0, while a known key may still return null if that percentage is absent.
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
