/*
 * Holds a single non-null push token string in the push_token field.
 */
package com.velvoza.lottery.data.model

data class UpdatePushTokenRequest(
    val push_token: String
)
