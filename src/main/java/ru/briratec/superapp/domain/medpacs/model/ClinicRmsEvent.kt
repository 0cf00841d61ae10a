/*
 * ClinicRmsEvent carries a clinic's contact details, an optional list of ClinicPhone entries, a
 * city, coordinates and a website across an Android Parcel. writeToParcel and
 * Creator.createFromParcel share one field order: three required strings, the phone list, city,
 * two flagged doubles and then website. A change on one side must be mirrored on the other, or
 * every later field is read from the wrong position.
 */
package ru.briratec.superapp.domain.medpacs.model

import android.os.Parcel
import android.os.Parcelable
import ru.briratec.superapp.domain.medcard.model.ClinicPhone

data class ClinicRmsEvent(
    val address: String,
    val name: String,
    val phone: String,
    val phones: List<ClinicPhone>?,
    val city: String?,
    val geoLat: Double?,
    val geoLon: Double?,
    val website: String?,
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.address)
        dest.writeString(this.name)
        dest.writeString(this.phone)

        // The list is written as a presence flag, then a count, then each ClinicPhone through
        // writeSerializable; two phones write 1, 2, phone, phone, while a null list writes only 0.
        if (this.phones == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.phones.size)
            this.phones.forEach {
                dest.writeSerializable(it)
            }
        }

        // City and website are nullable strings, read back without !!, so null survives the round
        // trip.
        dest.writeString(this.city)

        if (this.geoLat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.geoLat)
        }

        if (this.geoLon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.geoLon)
        }

        dest.writeString(this.website)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClinicRmsEvent> = Creator()
    }

    class Creator : Parcelable.Creator<ClinicRmsEvent> {
        override fun createFromParcel(parcel: Parcel): ClinicRmsEvent {
            return ClinicRmsEvent(
                address = parcel.readString()!!,
                name = parcel.readString()!!,
                phone = parcel.readString()!!,
                phones = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The count sizes the list and bounds the loop; when arrSize is 0, the range
                    // 0..-1 is empty, so the result is an empty list rather than null.
                    val arrSize = parcel.readInt()!!
                    val list = ArrayList<ClinicPhone>(arrSize)
                    for (i in 0..arrSize-1) {
                        // Each element is cast back to ClinicPhone and must match one written by
                        // writeSerializable in writeToParcel.
                        list.add(parcel.readSerializable() as ClinicPhone)
                    }
                    list
                },
                city = parcel.readString(),
                geoLat = if (parcel.readInt() == 0) {
                    null
                } else
                    parcel.readDouble()!!,
                geoLon = if (parcel.readInt() == 0) {
                    null
                } else
                    parcel.readDouble()!!,
                website = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<out ClinicRmsEvent?> = arrayOfNulls(size)
    }
}
