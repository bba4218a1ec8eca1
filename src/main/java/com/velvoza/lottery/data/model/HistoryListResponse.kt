/*
 * Pairs one page of bet logs with links for paging through them.
 */
package com.velvoza.lottery.data.model

data class HistoryListResponse(
    val data: List<BetLog>,
    val links: Link
)
