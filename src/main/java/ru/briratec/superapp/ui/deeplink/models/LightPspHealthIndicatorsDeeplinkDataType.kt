/*
 * Parcelable deeplink payload holding one psp tag; writeToParcel stores it as one string and
 * CREATOR reads that string back, so both sides must keep the same layout.
 */
package ru.briratec.superapp.ui.deeplink.models

import android.os.Parcel
import android.os.Parcelable

data class LightPspHealthIndicatorsDeeplinkDataType(
    val pspTag: String,
) : DeeplinkDataType {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pspTag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LightPspHealthIndicatorsDeeplinkDataType> {
        override fun createFromParcel(parcel: Parcel): LightPspHealthIndicatorsDeeplinkDataType {
            // The non-null assertion throws if the parcel yields null at this position.
            return LightPspHealthIndicatorsDeeplinkDataType(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LightPspHealthIndicatorsDeeplinkDataType?> {
            return arrayOfNulls(size)
        }
    }
}
