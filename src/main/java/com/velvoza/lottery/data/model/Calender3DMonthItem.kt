/*
 * Groups a month number with its Myanmar3D list, which may be null.
 */
package com.velvoza.lottery.data.model

data class Calender3DMonthItem(
    var month: Int,
    var threeDList: List<Myanmar3D>?
)
