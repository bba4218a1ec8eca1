/*
 * Wraps a single nullable message string, the only field this class holds.
 */
package com.velvoza.lottery.data.model

data class PasswordChangeResponse(
    val message: String?
)
