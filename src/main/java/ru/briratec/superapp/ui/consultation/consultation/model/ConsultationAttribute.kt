/*
 * Holds a clinic's coordinates, name, nearby subway stations, address and optional photo URL, and
 * carries them across Android components through a Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in one shared order, since a Parcel has no field
 * names.
 */
package ru.briratec.superapp.ui.consultation.consultation.model

import android.os.Parcel
import android.os.Parcelable
import ru.briratec.superapp.domain.common.model.Coordinates

data class ConsultationAttribute(
    val clinicCoordinates: Coordinates,
    val clinicName: String,
    val subwayStationName: List<String>,
    val address: String,
    val clinicPhotoUrl: String?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsultationAttribute> =
            object : Parcelable.Creator<ConsultationAttribute> {
                // Reads the fields in exactly the order writeToParcel writes them; a mismatch
                // would hand values to the wrong fields or fail the Coordinates cast. Only the
                // photo URL may come back null.
                override fun createFromParcel(parcel: Parcel) = ConsultationAttribute(
                    parcel.readSerializable() as Coordinates,
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                )

                override fun newArray(size: Int): Array<ConsultationAttribute?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Coordinates goes through Java serialization, so it must stay Serializable for this write
        // and the later cast to work.
        dest.writeSerializable(clinicCoordinates)
        dest.writeString(clinicName)
        dest.writeStringList(subwayStationName)
        dest.writeString(address)
        dest.writeString(clinicPhotoUrl)
    }
}
