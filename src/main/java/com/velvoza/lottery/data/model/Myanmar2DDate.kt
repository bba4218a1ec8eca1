/*
 * Pairs a date with its 2D results, read from the JSON key "2d", which is not a valid identifier.
 */
package com.velvoza.lottery.data.model

import com.google.gson.annotations.SerializedName

data class Myanmar2DDate(
    val date: String,
    @SerializedName("2d") val twoD: com.velvoza.lottery.data.model.Myanmar2D
)
