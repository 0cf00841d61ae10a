package ru.briratec.superapp.ui.medcard.medcardscreen.model

import android.os.Parcel
import android.os.Parcelable

data class MedcardAnalysesFilterUi(
    val id: String,
    val title: String,
    val isChecked: Boolean,
) : Parcelable {
    /**
     * Reads in write order. The !! never throws for data written by writeToParcel, because id and
     * title are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        // Stored as 1 or 0; the constructor reads any nonzero int as true.
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MedcardAnalysesFilterUi> {
            override fun createFromParcel(parcel: Parcel): MedcardAnalysesFilterUi {
                return MedcardAnalysesFilterUi(parcel)
            }

            override fun newArray(size: Int): Array<MedcardAnalysesFilterUi?> {
                return arrayOfNulls(size)
            }
        }
    }
}
