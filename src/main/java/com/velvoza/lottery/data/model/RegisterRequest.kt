/*
 * Holds registration values: friend_code and push_token may be null, but the others may not.
 */
package com.velvoza.lottery.data.model

data class RegisterRequest(
    val phone :String,
    val friend_code :String?,
    val password:String,
    val name:String,
    val push_token:String?
)
