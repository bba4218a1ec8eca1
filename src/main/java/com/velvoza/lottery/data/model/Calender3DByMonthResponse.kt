/*
 * Holds a name and a list of Myanmar3DDate entries.
 */
package com.velvoza.lottery.data.model

data class Calender3DByMonthResponse(
    val name: String,
    val data: List<Myanmar3DDate>
)
