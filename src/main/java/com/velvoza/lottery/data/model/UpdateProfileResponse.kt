/*
 * Gson reads the customer from the "data" key, and both the customer and the message may be null.
 */
package com.velvoza.lottery.data.model

import com.google.gson.annotations.SerializedName

data class UpdateProfileResponse(
    @SerializedName("data") val customer: Customer?,
    val message: String?
)
