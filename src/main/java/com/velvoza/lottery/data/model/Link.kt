/*
 * Paging links for a list response; each is nullable, so an absent link is held as null.
 */
package com.velvoza.lottery.data.model

data class Link(
    val first: String?,
    val last: String?,
    val prev: String?,
    val next: String?
)
