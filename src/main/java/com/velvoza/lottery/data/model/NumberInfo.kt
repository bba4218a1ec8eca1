/*
 * Describes a number string with its current and maximum amounts, none of them nullable.
 */
package com.velvoza.lottery.data.model

data class NumberInfo(val current_amount: Int, val max_amount: Int, val number: String)
