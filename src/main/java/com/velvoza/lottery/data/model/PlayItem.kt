package com.velvoza.lottery.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One number on a bet slip with its stake and the limits the server gave for it. The constructor
 * order is fixed by the positional flags in Play3dFragment: isBlocked, then isSelected.
 */
@Parcelize
data class PlayItem(
    val number: String,
    var amount: Int = 0,
    var currentAmount: Int = 0,
    var maxAmount: Int = 0,
    var availableAmount: Int = 0,
    var isBlocked: Boolean = false,
    var isSelected: Boolean = false,
    var error: Boolean = false
) : Parcelable
