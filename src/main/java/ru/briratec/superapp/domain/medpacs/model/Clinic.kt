/*
 * Clinic holds a clinic's id, city, name, address and phone, plus optional coordinates and
 * website, and can be sent through kotlinx serialization or an Android Parcel. writeToParcel and
 * Creator.createFromParcel must handle the fields in exactly the same order. Each nullable double
 * is preceded by an int flag: 0 for null, 1 when a value follows.
 */
package ru.briratec.superapp.domain.medpacs.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Clinic(
    val id: String,
    val cityId: String,
    val name: String,
    val address: String,
    val phone: String,
    val geoLat: Double? = null,
    val geoLon: Double? = null,
    val website: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.cityId)
        dest.writeString(this.name)
        dest.writeString(this.address)
        dest.writeString(this.phone)

        // A Parcel has no null double, so the flag goes first and createFromParcel reads it to
        // decide whether a double follows; a null geoLat writes only 0, while 55.7 writes 1 and
        // then 55.7.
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
        val CREATOR: Parcelable.Creator<Clinic> = Creator()
    }

    class Creator : Parcelable.Creator<Clinic> {

        override fun createFromParcel(parcel: Parcel): Clinic {
            // The five required strings are read with !!, so a parcel holding null in any of those
            // slots throws NullPointerException.
            return Clinic(
                id = parcel.readString()!!,
                cityId = parcel.readString()!!,
                name = parcel.readString()!!,
                address = parcel.readString()!!,
                phone = parcel.readString()!!,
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

        override fun newArray(size: Int): Array<out Clinic?> = arrayOfNulls(size)
    }
}
