/*
 * Describes one winner entry; every field is nullable, so callers must handle missing values.
 */
package com.velvoza.lottery.data.model

data class Winner(
    val amount: Int?,
    val name: String?,
    val profile: String?,
    val rank: Int?,
)
