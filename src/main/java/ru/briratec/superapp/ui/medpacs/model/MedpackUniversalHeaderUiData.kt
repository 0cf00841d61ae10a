/*
 * Pairs a header name with a list of MedpackUniversalUI items. It flattens them into a Parcel as
 * name, count, then each item, and CREATOR restores them in that order.
 */
package ru.briratec.superapp.ui.medpacs.model

import android.os.Parcel
import android.os.Parcelable

data class MedpackUniversalHeaderUiData(
    val name: String,
    val data: List<MedpackUniversalUI>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // The size tells createFromParcel how many items to read; an empty list writes just 0.
        dest.writeInt(data.size)
        data.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<MedpackUniversalHeaderUiData> {
            override fun createFromParcel(parcel: Parcel): MedpackUniversalHeaderUiData {
                return MedpackUniversalHeaderUiData(
                    parcel.readString()!!,
                    List(parcel.readInt()) { MedpackUniversalUI.CREATOR.createFromParcel(parcel) },
                )
            }

            override fun newArray(size: Int): Array<MedpackUniversalHeaderUiData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
