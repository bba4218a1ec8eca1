/*
 * Maps a login reply with nullable fields, reading the JSON "data" key into customer.
 */
package com.velvoza.lottery.data.model

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("data")
    val customer: Customer?, val message: String?, val token: String?
)
