/*
 * Pairs the current password with the new one as two non-null strings.
 */
package com.velvoza.lottery.data.model

data class PasswordChangeRequest(
    val current_password: String,
    val new_password: String
)
