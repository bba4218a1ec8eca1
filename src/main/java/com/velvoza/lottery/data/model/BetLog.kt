/*
 * Models one bet record and converts it to an Android Parcel and back. writeToParcel writes the
 * fields in declaration order and puts a 0/1 presence flag before each nullable number and before
 * the numbers list. The Parcel constructor reads them back in exactly that order, so the two must
 * always be changed together. Android rebuilds instances through the CREATOR companion, which
 * hands the Parcel to that constructor.
 */
package com.velvoza.lottery.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class BetLog (
    val transaction_no: String?,
    val qty: Int?,
    val amount: Long?,
    val reward_amount: Long?,
    val type: String?,
    val round: String?,
    val multiply: Int?,
    val multiply_round: Int?,
    val date: String?,
    val cashback_amount: Long?,
    val commission_amount: String?,
    val commission_customer: String?,
    val created_at: String?,
    val numbers: List<HistoryNumber>?
): Parcelable {
    // Nullable values are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList(List(parcel.readInt()) { parcelableCreator<HistoryNumber>().createFromParcel(parcel) })
    )

    /**
     * The order here must match the Parcel constructor field for field. Strings carry no flag
     * because writeString records null itself.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transaction_no)
        // Example: qty = 3 writes 1 then 3. qty = null writes only 0, so the reader skips its
        // second readInt.
        if (qty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(qty)
        }
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(amount)
        }
        if (reward_amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(reward_amount)
        }
        parcel.writeString(type)
        parcel.writeString(round)
        if (multiply == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(multiply)
        }
        if (multiply_round == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(multiply_round)
        }
        parcel.writeString(date)
        if (cashback_amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(cashback_amount)
        }
        parcel.writeString(commission_amount)
        parcel.writeString(commission_customer)
        parcel.writeString(created_at)
        // Writes the flag, then the count, then each HistoryNumber in turn. The reader rebuilds
        // that many entries through the HistoryNumber creator, so an empty list comes back empty,
        // not null.
        if (numbers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(numbers.size)
            for (number in numbers) {
                number.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable machinery looks this companion up by the name CREATOR. newArray returns
     * an array of the requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<BetLog> {
        override fun createFromParcel(parcel: Parcel): BetLog {
            return BetLog(parcel)
        }

        override fun newArray(size: Int): Array<BetLog?> {
            return arrayOfNulls(size)
        }
    }
}
