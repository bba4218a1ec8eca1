package com.velvoza.lottery.data.model

/**
 * Sent as the JSON body of the friend-code call; the field name is the JSON key.
 */
data class FriendCodeUpdateRequest(
    val code: String
)
