/*
 * Parcelable deeplink payload holding one psp tag, stored as a single string that CREATOR reads
 * back in the same order.
 */
package ru.briratec.superapp.ui.deeplink.models

import android.os.Parcel
import android.os.Parcelable

data class DrugChoiceDeeplinkDataType(
    val pspTag: String,
) : DeeplinkDataType {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pspTag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DrugChoiceDeeplinkDataType> {
        override fun createFromParcel(parcel: Parcel): DrugChoiceDeeplinkDataType {
            // The non-null assertion throws if the parcel holds a null string at this position.
            return DrugChoiceDeeplinkDataType(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DrugChoiceDeeplinkDataType?> {
            return arrayOfNulls(size)
        }
    }
}
