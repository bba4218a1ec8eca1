/*
 * Models a transaction record whose fields are all nullable, and implements Parcelable by hand.
 * writeToParcel and the Parcel constructor must handle fields in exactly the same order, and id
 * and amount are each preceded by an int presence flag. Adding or reordering a field means
 * changing both places together, or every later field is read out of place.
 */
package com.velvoza.lottery.data.model

import android.os.Parcel
import android.os.Parcelable

data class Transaction(

    val id: Int?,
    val type: String?,
    val account_no: String?,
    val account_name: String?,
    val time: String?,
    val ref: String?,
    val bank: String?,
    val amount: Long?,
    val date: String?,
    val status: String?,
    val created_at: String?,
    val updated_at: String?,
) : Parcelable {
    // Nullable numbers are preceded by a presence flag (0 = null, 1 = value follows)
    constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else source.readLong(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The flag goes before the value because the constructor reads it first. Writing 1 then
        // the id restores the id, while writing 0 makes the constructor skip the read and return
        // null.
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        writeString(type)
        writeString(account_no)
        writeString(account_name)
        writeString(time)
        writeString(ref)
        writeString(bank)
        // Uses the same flag scheme as id, but with a Long payload that matches readLong in the
        // constructor.
        if (amount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(amount)
        }
        writeString(date)
        writeString(status)
        writeString(created_at)
        writeString(updated_at)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Transaction> = object : Parcelable.Creator<Transaction> {
            override fun createFromParcel(source: Parcel): Transaction = Transaction(source)
            // The slots start as null and are filled by the caller.
            override fun newArray(size: Int): Array<Transaction?> = arrayOfNulls(size)
        }
    }
}
