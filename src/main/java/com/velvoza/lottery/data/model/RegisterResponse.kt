/*
 * Gson maps the JSON key "data" onto customer, and every field is nullable.
 */
package com.velvoza.lottery.data.model

import com.google.gson.annotations.SerializedName

data class RegisterResponse(
    @field:SerializedName("data") val customer:Customer?,
    val message: String?,
    val token: String?
)
