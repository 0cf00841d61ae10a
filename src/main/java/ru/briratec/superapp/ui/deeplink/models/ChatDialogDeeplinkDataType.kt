/*
 * Parcelable deeplink payload holding one dialog id, written as a single string and read back by
 * CREATOR at that same position.
 */
package ru.briratec.superapp.ui.deeplink.models

import android.os.Parcel
import android.os.Parcelable

data class ChatDialogDeeplinkDataType(
    val dialogId: String,
) : DeeplinkDataType {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dialogId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatDialogDeeplinkDataType> {
        override fun createFromParcel(parcel: Parcel): ChatDialogDeeplinkDataType {
            // The non-null assertion throws if the string read here is null.
            return ChatDialogDeeplinkDataType(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ChatDialogDeeplinkDataType?> {
            return arrayOfNulls(size)
        }
    }
}
