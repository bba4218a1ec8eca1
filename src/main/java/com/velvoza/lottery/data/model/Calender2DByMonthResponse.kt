/*
 * Holds a name together with a non-null list of Myanmar2DDate entries.
 */
package com.velvoza.lottery.data.model

data class Calender2DByMonthResponse(
    val name: String,
    val data: List<Myanmar2DDate>
)
