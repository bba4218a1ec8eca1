/*
 * Converts between the server's date strings and display strings with SimpleDateFormat, building a
 * new formatter on every call. The public converters parse with one pattern and format with
 * another, returning a placeholder instead of throwing when parsing fails: "-" for some methods
 * and an empty string for others. All formatters use Locale.US except currentDate, and the zone is
 * the device default unless a helper sets it.
 */
package com.velvoza.lottery.utils

import com.velvoza.lottery.utils.extensions.getRound
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateTimeUtils {

    // Read-format
    const val SERVER_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"
    const val SERVER_DATE_FORMAT = "yyyy-MM-dd"
    const val SERVER_TIME_FORMAT = "HH:mm:ss"
    const val SERVER_TIME_FORMAT_SHORT = "HH:mm"
    const val SERVER_CLOSE_TIME_FORMAT = "yyyy-MM-dd h:mm"

    // Write-format
    const val APP_DATE_TIME_FORMAT = "dd MMM yyyy, h:mm a"
    const val APP_DATE_TIME_FORMAT_SECTION = "dd MMM yyyy, h:mm"
    const val APP_DATE_TIME_FORMAT_SHORT = "dd MMM, h:mm a"
    const val APP_DAY_DATE_TIME_FORMAT = "EEE, dd MMM yyyy, h:mm a"
    const val APP_DAY_DATE_TIME_FORMAT_SHORT = "EEE, dd MMM, h:mm a"
    const val APP_DATE_FORMAT = "dd MMM yyyy"
    const val APP_DATE_FORMAT_SHORT = "dd MMM"
    const val APP_TIME_FORMAT = "h:mm a"

    /**
     * Keys are 1-based, so getMonthAsString(0) or getMonthAsString(13) returns null.
     */
    private val months = mapOf(
            1 to "January",
            2 to "February",
            3 to "March",
            4 to "April",
            5 to "May",
            6 to "June",
            7 to "July",
            8 to "August",
            9 to "September",
            10 to "October",
            11 to "November",
            12 to "December"
    )

    /**
     * These three helpers differ only in zone: device default, UTC, or Asia/Yangon.
     */
    private fun getLocalDateFormat(pattern: String): SimpleDateFormat {
        val sdf = SimpleDateFormat(pattern, Locale.US)
        sdf.timeZone = TimeZone.getDefault()
        return sdf
    }

    private fun getUTCDateFormat(pattern: String): SimpleDateFormat {
        val sdf = SimpleDateFormat(pattern, Locale.US)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf
    }

    private fun getMyanmarDateFormat(pattern: String): SimpleDateFormat {
        val sdf = SimpleDateFormat(pattern, Locale.US)
        sdf.timeZone = TimeZone.getTimeZone("Asia/Yangon")
        return sdf
    }

    fun formatDate(value: Calendar): String {
        return try {
            // Uses the device's default zone, so the same instant can give a different day on
            // another device.
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            sdf.format(value.time)
        } catch (e: Exception) {
            "-"
        }
    }

    fun getDayDate(value: String): String {
        return try {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val date = sdf.parse(value)
            SimpleDateFormat("EEE, d MMM, yyyy", Locale.US).format(date)
        } catch (e: Exception) {
            "-"
        }
    }

    /**
     * parse reads from the start and ignores trailing text, so a value longer than fromFormat
     * still parses, while text that does not match at the start yields "-".
     */
    fun getFormattedDate(value: String, fromFormat: String, toFormat: String): String {
        return try {
            val sdf = SimpleDateFormat(fromFormat, Locale.US)
            val date = sdf.parse(value)
            SimpleDateFormat(toFormat, Locale.US).format(date)
        } catch (e: Exception) {
            "-"
        }
    }

    fun getPlayDate(value: String, round: String): String {
        var sectionTime = "-"
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            val date = sdf.parse(value)
            sectionTime = SimpleDateFormat("dd MMM", Locale.US).format(date)
        } catch (e: Exception) {
        }
        // getRound is applied even after a failed parse, in which case it receives "-".
        return sectionTime.getRound(round)
    }

    fun getMonthAsString(i: Int): String? {
        return months[i]
    }

    fun getDate(value: String):String {
        return try {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val date = sdf.parse(value)
            SimpleDateFormat("d MMM yyyy", Locale.US).format(date)
        } catch (e: Exception) {
            ""
        }
    }

    fun getUpdatedTime(value: String): String {
        var sectionTime = ""
        try {
            // An input such as "... 14:05:30" also parses here because the seconds are trailing
            // text, and it formats as "2:05 PM" in the US locale.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
            val date = sdf.parse(value)
            sectionTime = SimpleDateFormat("h:mm a", Locale.US).format(date)
        } catch (e: Exception) {
            sectionTime = ""
        }
        return sectionTime
    }

    /**
     * Hours come from the device zone: morning covers hours 0 to 12 and evening hours 14 to 23.
     */
    val isLiveTimeMorning:Boolean get() = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 13

    val isLiveTimeEvening:Boolean get() = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) > 13

    val currentDate: String get() {
        // The only formatter here that uses the device locale, so month names follow the device
        // language.
        val df = SimpleDateFormat(APP_DATE_FORMAT, Locale.getDefault())
        return df.format(Date())
    }

}
