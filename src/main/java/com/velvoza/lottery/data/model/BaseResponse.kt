/*
 * Carries a nullable status, message and list of NumberInfo; callers must handle each missing.
 */
package com.velvoza.lottery.data.model

data class BaseResponse (
    val status: Int?,
    val message: String?,
    val numbers : List<NumberInfo>?
)
