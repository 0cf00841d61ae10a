/*
 * Holds one diagnostics filter option, an id and title with a ticked state. It is parcelled field
 * by field, and createFromParcel reads the fields back in the same order writeToParcel writes
 * them.
 */
package ru.briratec.superapp.ui.medcard.medcardscreen.model

import android.os.Parcel
import android.os.Parcelable

data class MedcardDiagnosticsFilterUi(
    val id: String,
    val title: String,
    val isChecked: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // Swapping these two writes would not fail, because both fields are strings, but it would
        // silently restore the id and title in each other's places.
        dest.writeString(title)
        dest.writeInt(if (isChecked) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MedcardDiagnosticsFilterUi> {
        override fun createFromParcel(parcel: Parcel): MedcardDiagnosticsFilterUi =
            MedcardDiagnosticsFilterUi(
                id = parcel.readString() as String,
                title = parcel.readString() as String,
                isChecked = parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<MedcardDiagnosticsFilterUi?> =
            arrayOfNulls(size)
    }
}
