/*
 * Holds five nullable text fields for one banner; any may be absent.
 */
package com.velvoza.lottery.data.model

data class Banner(
    val description: String?,
    val image: String?,
    val link: String?,
    val name: String?,
    val type: String?
)
