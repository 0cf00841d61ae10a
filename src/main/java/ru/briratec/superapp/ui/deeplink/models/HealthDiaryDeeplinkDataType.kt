/*
 * Parcelable deeplink payload carrying a psp tag; writeToParcel and CREATOR use the same
 * single-string layout, so changing one requires changing the other.
 */
package ru.briratec.superapp.ui.deeplink.models

import android.os.Parcel
import android.os.Parcelable

data class HealthDiaryDeeplinkDataType(
    val pspTag: String,
) : DeeplinkDataType {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pspTag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HealthDiaryDeeplinkDataType> {
        override fun createFromParcel(parcel: Parcel): HealthDiaryDeeplinkDataType {
            // The non-null assertion throws if the string read here is null.
            return HealthDiaryDeeplinkDataType(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<HealthDiaryDeeplinkDataType?> {
            return arrayOfNulls(size)
        }
    }
}
