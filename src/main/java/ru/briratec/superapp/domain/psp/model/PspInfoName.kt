/*
 * Holds a text and a color string and writes them to a Parcel. PspInfo also calls these methods to
 * embed a name inside its own parcel.
 */
package ru.briratec.superapp.domain.psp.model

import android.os.Parcel
import android.os.Parcelable

class PspInfoName(
    val text: String,
    val color: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(color)
    }

    companion object CREATOR : Parcelable.Creator<PspInfoName> {
        override fun createFromParcel(parcel: Parcel) : PspInfoName {
            return PspInfoName(parcel)
        }

        override fun newArray(size: Int): Array<PspInfoName?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads text and then color, matching the write order. A null string makes !! throw.
     */
    private constructor(
        parcel: Parcel
    ) : this(parcel.readString()!!, parcel.readString()!!)
}
