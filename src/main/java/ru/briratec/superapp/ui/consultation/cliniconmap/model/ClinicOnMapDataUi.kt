/*
 * Holds everything the clinic map dialog shows and implements Parcelable by hand so it can be
 * stored in a fragment's arguments Bundle. writeToParcel and Creator.createFromParcel must handle
 * the five fields in the same order.
 */
package ru.briratec.superapp.ui.consultation.cliniconmap.model

import android.os.Parcel
import android.os.Parcelable
import ru.briratec.superapp.domain.common.model.Coordinates

data class ClinicOnMapDataUi(
    val clinicCoordinates: Coordinates,
    val clinicName: String,
    val subwayStationName: List<String>,
    val address: String,
    val clinicPhotoUrl: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClinicOnMapDataUi> = Creator()
    }

    /**
     * Android finds the static CREATOR field by name and uses this class to rebuild the object
     * from a parcel.
     */
    class Creator : Parcelable.Creator<ClinicOnMapDataUi> {
        override fun createFromParcel(parcel: Parcel): ClinicOnMapDataUi {
            // The reads mirror the order in writeToParcel. The !! on name, stations and address
            // throws if the parcel holds null there, while the photo URL may stay null. The
            // coordinates are written with writeSerializable, so the cast expects a Coordinates
            // back.
            return ClinicOnMapDataUi(
                parcel.readSerializable() as Coordinates,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ClinicOnMapDataUi?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns zero, meaning the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int = .0.toInt()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(this.clinicCoordinates)
        dest.writeString(this.clinicName)
        dest.writeStringList(this.subwayStationName)
        dest.writeString(this.address)
        dest.writeString(this.clinicPhotoUrl)
    }
}
