/*
 * Login credentials in which phone and password must be non-null, while push_token may be null.
 */
package com.velvoza.lottery.data.model

data class LoginRequest(
    val phone: String,
    val password: String,
    val push_token: String?
)
