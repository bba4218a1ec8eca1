/*
 * Picks a color resource from the status. Only an exact "Approved" or "Rejected" gets its own
 * color; anything else, including null, is grey.
 */
@file:JvmName("TransactionKt")

package com.velvoza.lottery.data.model

import com.velvoza.lottery.R

fun Transaction.statusColor(): Int = when {
    this.status == "Approved" -> R.color.green
    this.status == "Rejected" -> R.color.red
    else -> R.color.grey
}
