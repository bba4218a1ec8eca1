/*
 * Appends a section label chosen from round to the receiver; unmatched keys yield 3D.
 */
package com.velvoza.lottery.utils.extensions

fun String.getRound(round: String): String{
    // For example, "Result".getRound("am") gives "Result 12:01 AM Section", and
    // "Result".getRound("x") gives "Result 3D".
    return "$this ${when(round){
        "am_09_30" -> "9:30 AM Section"
        "pm_14_00" -> "2:00 PM Section"
        "am"       -> "12:01 AM Section"
        "pm"       -> "4:30 PM Section"
        else       -> "3D"
    }}"
}
