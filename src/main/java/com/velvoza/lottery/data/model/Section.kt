/*
 * Describes a section by nullable date, name, key, close_start and close_end strings and a
 * playable flag, and Parcelize makes it Parcelable.
 */
package com.velvoza.lottery.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Section(
    val date: String?,
    val name: String?,
    val key: String?,
    val close_start: String?,
    val close_end: String?,
    val playable: Boolean?
):Parcelable
