/*
 * Pairs a list of Winner entries with a Link value under links.
 */
package com.velvoza.lottery.data.model

data class WinnerListResponse(
    val data: List<Winner>,
    val links: Link
)
