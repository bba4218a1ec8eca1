/*
 * One 3D result; unlike its other fields, the two day flags are non-null Booleans.
 */
package com.velvoza.lottery.data.model

data class Myanmar3D(
    val date: String?,
    val id: Int?,
    val three_d: String?,
    val updated_at: String?,
    val is_close_day:Boolean,
    val is_current:Boolean
)
