/*
 * Carries profile fields that all default to null, and Parcelize generates the Parcelable code for
 * it.
 */
package com.velvoza.lottery.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.File

@Parcelize
data class ProfileUpdateRequest(
    val image: File?=null,
    val name:String?=null,
    val phone:String?=null,
    val password:String?=null

): Parcelable
