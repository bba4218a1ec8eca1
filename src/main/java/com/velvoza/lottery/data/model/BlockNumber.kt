/*
 * Pairs a date string with a non-null list of number strings.
 */
package com.velvoza.lottery.data.model

data class BlockNumber (

    val date: String,
    val numbers: List<String>
)
