/*
 * Holds four nullable strings: live, date, am and pm.
 */
package com.velvoza.lottery.data.model

data class Result(
    val live: String?,
    val date: String?,
    val am: String?,
    val pm: String?
)
