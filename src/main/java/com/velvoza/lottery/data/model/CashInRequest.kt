/*
 * Carries the fields of a cash-in request and flattens them into an Android Parcel as seven
 * strings, which the CREATOR companion rebuilds through the Parcel constructor in the same order.
 */
package com.velvoza.lottery.data.model

import android.os.Parcel
import android.os.Parcelable

data class CashInRequest(
    val account_name: String,
    val account_no: String,
    val amount: String,
    val payment_method_id: String,
    val ref: String,
    val time: String?,
    val password: String?
) : Parcelable {
    /**
     * Reads fields back in writeToParcel's order; the first five use !!, so a null there throws,
     * while time and password may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(account_name)
        parcel.writeString(account_no)
        parcel.writeString(amount)
        parcel.writeString(payment_method_id)
        parcel.writeString(ref)
        parcel.writeString(time)
        parcel.writeString(password)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CashInRequest> {
        override fun createFromParcel(parcel: Parcel): CashInRequest {
            return CashInRequest(parcel)
        }

        override fun newArray(size: Int): Array<CashInRequest?> {
            return arrayOfNulls(size)
        }
    }
}
