/*
 * Deeplink payload with no fields, modelled as a singleton; parceling writes a placeholder int and
 * unparceling returns the same object, so identity comparisons still hold.
 */
package ru.briratec.superapp.ui.deeplink.models

import android.os.Parcel
import android.os.Parcelable

object DrugSchedulesDeeplinkDataType : DeeplinkDataType {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Placeholder value; the singleton itself carries no data
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    @JvmField
    val CREATOR: Parcelable.Creator<DrugSchedulesDeeplinkDataType> =
        object : Parcelable.Creator<DrugSchedulesDeeplinkDataType> {
            override fun createFromParcel(parcel: Parcel): DrugSchedulesDeeplinkDataType {
                // Reading the placeholder keeps the parcel position in step with writeToParcel.
                parcel.readInt()
                return DrugSchedulesDeeplinkDataType
            }

            override fun newArray(size: Int): Array<DrugSchedulesDeeplinkDataType?> {
                return arrayOfNulls(size)
            }
        }
}
