/*
 * Carries a clinic's coordinates, name and address as a Parcelable, so it can travel in a Bundle
 * or Intent between screens.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.future.model

import android.os.Parcel
import android.os.Parcelable
import ru.briratec.superapp.domain.common.model.Coordinates

data class ClinicOnMapDataUi(
    val clinicCoordinates: Coordinates,
    val clinicName: String,
    val address: String
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them, and any change to one must be
     * mirrored in the other; the cast requires that Coordinates is Serializable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Coordinates,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(clinicCoordinates)
        parcel.writeString(clinicName)
        parcel.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClinicOnMapDataUi> {
        override fun createFromParcel(parcel: Parcel): ClinicOnMapDataUi {
            return ClinicOnMapDataUi(parcel)
        }

        override fun newArray(size: Int): Array<ClinicOnMapDataUi?> {
            return arrayOfNulls(size)
        }
    }
}
