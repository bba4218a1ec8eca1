/*
 * Carries a cash-out request and writes its five strings to an Android Parcel; CREATOR rebuilds it
 * through the Parcel constructor.
 */
package com.velvoza.lottery.data.model

import android.os.Parcel
import android.os.Parcelable

data class CashOutRequest(
    val account_name: String,
    val account_no: String,
    val amount: String,
    val payment_method_id: String,
    val password: String
) : Parcelable {
    /**
     * The read order must match writeToParcel; every field is read with !!, so a null string in
     * the parcel throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    /**
     * Writes five strings in the order the Parcel constructor reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(account_name)
        parcel.writeString(account_no)
        parcel.writeString(amount)
        parcel.writeString(payment_method_id)
        parcel.writeString(password)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CashOutRequest> {
        override fun createFromParcel(parcel: Parcel): CashOutRequest {
            return CashOutRequest(parcel)
        }

        override fun newArray(size: Int): Array<CashOutRequest?> {
            return arrayOfNulls(size)
        }
    }
}
