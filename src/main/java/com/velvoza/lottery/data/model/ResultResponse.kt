/*
 * Gson reads the JSON keys "2d" and "3d" into twoD and threeD, both nullable.
 */
package com.velvoza.lottery.data.model

import com.google.gson.annotations.SerializedName

data class ResultResponse(
    @field:SerializedName("2d") val twoD:Myanmar2D?,
    @field:SerializedName("3d") val threeD:Myanmar3D?
)
