/*
 * Holds a single Settings object under the data field.
 */
package com.velvoza.lottery.data.model

data class SettingsResponse(
    val data: Settings
)
