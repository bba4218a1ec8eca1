/*
 * Holds one commission record with an optional nested BetLog and moves it through an Android
 * Parcel. Each nullable number and the BetLog are preceded by an int flag, 0 for null and 1 for
 * present, so writeToParcel and the Parcel constructor must keep the same field order and flag
 * scheme.
 */
package com.velvoza.lottery.data.model

import android.os.Parcel
import android.os.Parcelable

data class Commission(
    val id: Int?,
    val date: String?,
    val amount: Long?,
    val commission_amount: Long?,
    val commission_percentage: Int?,
    val bet_log: BetLog?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt()},
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readLong()},
        parcel.readInt().let { if (it == 0) null else parcel.readLong()},
        parcel.readInt().let { if (it == 0) null else parcel.readInt()},
        parcel.readInt().let { if (it == 0) null else BetLog.CREATOR.createFromParcel(parcel)}
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // writeString handles null itself, so date needs no flag.
        parcel.writeString(date)
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(amount)
        }
        if (commission_amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(commission_amount)
        }
        if (commission_percentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(commission_percentage)
        }
        if (bet_log == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bet_log.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Commission> {
        override fun createFromParcel(parcel: Parcel): Commission {
            return Commission(parcel)
        }

        override fun newArray(size: Int): Array<Commission?> {
            return arrayOfNulls(size)
        }
    }
}
