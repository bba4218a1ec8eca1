/*
 * Holds block numbers, info entries and a date, while status, message and numbers are nullable.
 */
package com.velvoza.lottery.data.model

data class PlaySettingsResponse(
    val block_numbers: List<BlockNumber>,
    val info: List<NumberInfo>,
    val date: String,
    val status:Int?,
    val message:String?,
    val numbers:List<NumberInfo>?
)
