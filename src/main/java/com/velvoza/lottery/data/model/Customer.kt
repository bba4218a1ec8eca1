/*
 * Customer account record in which every field is nullable, so any value may be absent.
 */
package com.velvoza.lottery.data.model

data class Customer(
    val balance: Int?,
    val friend_code: String?,
    val id: Int?,
    val phone: String?,
    val referral_code: String?,
    val name: String?,
    val profile: String?
)
