/*
 * Parcelable deeplink payload with one psp tag, written as a single string and restored by CREATOR
 * from that position.
 */
package ru.briratec.superapp.ui.deeplink.models

import android.os.Parcel
import android.os.Parcelable

data class LightPspDeeplinkDataType(
    val pspTag: String,
) : DeeplinkDataType {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pspTag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LightPspDeeplinkDataType> {
        override fun createFromParcel(parcel: Parcel): LightPspDeeplinkDataType {
            // The non-null assertion throws when the parcel yields null here, because pspTag is
            // non-null.
            return LightPspDeeplinkDataType(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LightPspDeeplinkDataType?> {
            return arrayOfNulls(size)
        }
    }
}
