/*
 * Wraps a list of history numbers read from the JSON key "data".
 */
package com.velvoza.lottery.data.model

data class HistoryDetailsResponse(
    val data: List<HistoryNumber>
)
