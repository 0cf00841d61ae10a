/*
 * Holds one doctor-speciality filter option, keyed by an Int speciality id, with a title and
 * ticked state. It is parcelled by hand like the other filter models in this package.
 */
package ru.briratec.superapp.ui.medcard.medcardscreen.model

import android.os.Parcel
import android.os.Parcelable

data class MedcardDoctorFilterUi(
    val specialityId: Int,
    val title: String,
    val isChecked: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Int goes first, so createFromParcel must call readInt before readString. Reading
        // them in another order would misread every later field.
        dest.writeInt(specialityId)
        dest.writeString(title)
        dest.writeInt(if (isChecked) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MedcardDoctorFilterUi> {
        override fun createFromParcel(parcel: Parcel): MedcardDoctorFilterUi =
            MedcardDoctorFilterUi(
                specialityId = parcel.readInt(),
                title = parcel.readString() as String,
                isChecked = parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<MedcardDoctorFilterUi?> =
            arrayOfNulls(size)
    }
}
