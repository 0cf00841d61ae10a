/*
 * Describes one attachment as an id, a name and a uri string, in a form that can be parcelled
 * between Android components.
 */
package ru.briratec.superapp.ui.medpacs.model

import android.os.Parcel
import android.os.Parcelable

data class MedPackDescriptionAttachment(
    val id: String,
    val name: String,
    val uri: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The three strings are written in declaration order, and createFromParcel reads them back
     * with calls in the same positions.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(uri)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MedPackDescriptionAttachment> {
            // Each !! throws a NullPointerException if the Parcel yields null for that field.
            override fun createFromParcel(parcel: Parcel): MedPackDescriptionAttachment {
                return MedPackDescriptionAttachment(
                    id = parcel.readString()!!,
                    name = parcel.readString()!!,
                    uri = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MedPackDescriptionAttachment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
