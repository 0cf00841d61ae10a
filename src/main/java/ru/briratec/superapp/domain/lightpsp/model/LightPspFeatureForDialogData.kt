/*
 * Carries a description and an image URL through an Android Parcel, and writing and reading must
 * keep the same string order.
 */
package ru.briratec.superapp.domain.lightpsp.model

import android.os.Parcel
import android.os.Parcelable

data class LightPspFeatureForDialogData(
    val description: String,
    val imageUrl: String
) : Parcelable {
    /**
     * Reads description then imageUrl, matching the order in writeToParcel, and throws if the
     * parcel holds a null string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable lookup can rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<LightPspFeatureForDialogData> {
        override fun createFromParcel(parcel: Parcel): LightPspFeatureForDialogData {
            return LightPspFeatureForDialogData(parcel)
        }

        override fun newArray(size: Int): Array<LightPspFeatureForDialogData?> {
            return arrayOfNulls(size)
        }
    }
}
