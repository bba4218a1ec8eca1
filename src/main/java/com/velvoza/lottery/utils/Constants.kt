package com.velvoza.lottery.utils

/**
 * Shared literal values: error text, transaction, payment and OTP types, play types, round keys,
 * navigation indexes and notification names.
 */
object Constants {

    const val ERROR_MESSAGE_GENERIC = "Something went wrong!"

    /**
     * Transaction types are Ints, unlike the string-valued types below.
     */
    const val TRANSACTION_TYPE_CASH_IN = 1
    const val TRANSACTION_TYPE_CASH_OUT = 2

    const val PAYMENT_TYPE_MOBILE_MONEY = "Mobile Money"
    const val PAYMENT_TYPE_BANK = "Bank"

    const val WAVE_PAY = "Wave Money"
    const val K_PAY = "K Pay"

    const val OTP_TYPE_REGISTER = "otp"
    const val OTP_TYPE_RESET_PASSWORD = "reset-password"
    const val OTP_TYPE_CASH_IN = "cash-in"
    const val OTP_TYPE_CASH_OUT = "cash-out"
    const val OTP_TYPE_PROFILE = "profile"

    const val PLAY_TYPE_2D = "2D"
    const val PLAY_TYPE_3D = "3D"

    /**
     * Round keys are matched by value, and two of the values carry no time, so compare against
     * these constants rather than parsing the text.
     */
    const val AM_12 = "am"
    const val AM_930 = "am_09_30"
    const val PM_430 = "pm"
    const val PM_2 = "pm_14_00"

    const val NAV_HOME = 0
    const val NAV_WALLET = 1
    const val NAV_RESULT = 2
    const val NAV_CALENDAR = 3
    const val NAV_PROFILE = 4

    const val NOTIFICATION_GROUP = "VelvoZa.NOTIFICATIONS"
    const val CHANNEL_NAME_GENERAL = "General"
    const val TOPIC_NAME_GENERAL = "general"
    const val TOPIC_NAME_TEST = "test"

}
