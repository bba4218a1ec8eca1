/*
 * Pairs one page of commissions with links for moving between pages.
 */
package com.velvoza.lottery.data.model

data class CommissionListResponse(
    val data: List<Commission>,
    val links: Link
)
