/*
 * Holds one calendar day, its status flags and an optional Myanmar2D result, and derives display
 * text from the wrapped GregorianCalendar.
 */
package com.velvoza.lottery.data.model

import android.content.Context
import com.velvoza.lottery.utils.DateTimeUtils
import java.io.Serializable
import java.util.GregorianCalendar

data class Calender2DDayItem(
    val context: Context,
    val wCal: GregorianCalendar,
    val dateStatus: Int,
    val currentDay: Boolean,
    var twoD: Myanmar2D?
) : Serializable {
    fun getEngDay(): String {
        // DATE is the day of month, so 5 March gives "5".
        return wCal.get(GregorianCalendar.DATE).toString()
    }

    fun getEngDate(): String {
        return DateTimeUtils.formatDate(wCal)
    }
}
