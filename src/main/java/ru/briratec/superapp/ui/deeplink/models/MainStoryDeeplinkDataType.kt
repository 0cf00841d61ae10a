/*
 * Parcelable deeplink payload holding one story id, written as a single string and read back by
 * CREATOR at that same position.
 */
package ru.briratec.superapp.ui.deeplink.models

import android.os.Parcel
import android.os.Parcelable

data class MainStoryDeeplinkDataType(
    val storyId: String,
) : DeeplinkDataType {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(storyId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MainStoryDeeplinkDataType> {
        override fun createFromParcel(parcel: Parcel): MainStoryDeeplinkDataType {
            // The non-null assertion throws if the string read here is null, since storyId is
            // non-null.
            return MainStoryDeeplinkDataType(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MainStoryDeeplinkDataType?> {
            return arrayOfNulls(size)
        }
    }
}
