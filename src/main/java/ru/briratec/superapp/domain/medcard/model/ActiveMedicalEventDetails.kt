/*
 * Wraps one MedicalEvent so it can travel through an Android Parcel by way of Java serialization.
 */
package ru.briratec.superapp.domain.medcard.model

import android.os.Parcel
import android.os.Parcelable

data class ActiveMedicalEventDetails(val medicalEvent: MedicalEvent) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The event is written as the parcel's only value, so createFromParcel reads back exactly
        // one serializable value and casts it.
        dest.writeSerializable(medicalEvent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActiveMedicalEventDetails> {
        override fun createFromParcel(parcel: Parcel): ActiveMedicalEventDetails {
            return ActiveMedicalEventDetails(parcel.readSerializable() as MedicalEvent)
        }

        override fun newArray(size: Int): Array<ActiveMedicalEventDetails?> {
            return arrayOfNulls(size)
        }
    }
}
