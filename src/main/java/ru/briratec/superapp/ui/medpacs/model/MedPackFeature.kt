/*
 * Models one feature of a package as five strings and makes it Parcelable, and its companion lists
 * the known type values. Because it is a plain class rather than a data class, instances compare
 * by reference, not by field values.
 */
package ru.briratec.superapp.ui.medpacs.model

import android.os.Parcel
import android.os.Parcelable

class MedPackFeature(
    val description: String,
    val fullInfo: String,
    val name: String,
    val type: String,
    val value: String
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The write order is description, fullInfo, name, type, value, and it must match the
     * positional reads in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeString(fullInfo)
        dest.writeString(name)
        dest.writeString(type)
        dest.writeString(value)
    }

    companion object {
        /**
         * These are the known values of the type field, but the class itself does not check type
         * against them.
         */
        const val CANCER_INSURANCE_TYPE = "cancerInsurance"
        const val DRUGS_INSURANCE_TYPE = "drugsInsurance"
        const val MED_CONCIERGE_TYPE = "medConcierge"
        const val ON_CALL_DOCTOR_TYPE = "onCallDoctor"
        const val PERSONAL_VISIT_TYPE = "personalVisit"
        const val TELECONSULTATION_TYPE = "teleconsultation"

        @JvmField
        val CREATOR = object : Parcelable.Creator<MedPackFeature> {
            override fun createFromParcel(parcel: Parcel) =
                MedPackFeature(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int): Array<MedPackFeature?> =
                arrayOfNulls(size)
        }
    }
}
