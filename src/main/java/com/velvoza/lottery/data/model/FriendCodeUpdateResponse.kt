/*
 * Reply to a friend-code update, carrying a customer and a message.
 */
package com.velvoza.lottery.data.model

import com.google.gson.annotations.SerializedName

data class FriendCodeUpdateResponse(
    @SerializedName("data")
    val customer: Customer?,
    val message: String?
)
