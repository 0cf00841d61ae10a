/*
 * One selectable filter entry with an id, a title and a checked flag, written to a Parcel as two
 * strings and then an int.
 */
package ru.briratec.superapp.ui.medcard.medcardscreen.model

import android.os.Parcel
import android.os.Parcelable

data class MedcardPspFilterUi(
    val id: String,
    val title: String,
    val isChecked: Boolean,
) : Parcelable {

    /**
     * Reads in writeToParcel's order. A null id or title in the parcel makes the non-null
     * assertion throw NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        title = parcel.readString()!!,
        isChecked = parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MedcardPspFilterUi> {
        override fun createFromParcel(parcel: Parcel): MedcardPspFilterUi {
            return MedcardPspFilterUi(parcel)
        }

        override fun newArray(size: Int): Array<MedcardPspFilterUi?> {
            return arrayOfNulls(size)
        }
    }
}
