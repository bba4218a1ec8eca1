/*
 * Groups a month number with its 3D results, read from the JSON key "3d".
 */
package com.velvoza.lottery.data.model

import com.google.gson.annotations.SerializedName

data class Myanmar3DDate(
    val month: Int,
    @SerializedName("3d") val threeD: List<com.velvoza.lottery.data.model.Myanmar3D>
)
