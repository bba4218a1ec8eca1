/*
 * Pairs a list of Transaction items with a Link value under links.
 */
package com.velvoza.lottery.data.model

data class TransactionListResponse(
    val data: List<Transaction>,
    val links: Link,
)
