/*
 * Carries one numbered instruction across a Parcel. writeToParcel emits position, title and
 * description in that order, and CREATOR reads them back in the same order, so both sides must
 * change together.
 */
package ru.briratec.superapp.custompsp.domain.dashboard.model

import android.os.Parcel
import android.os.Parcelable

class PspInstructionData(
    val position: Int,
    val title: String,
    val description: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(position)
        dest.writeString(title)
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PspInstructionData> =
            object : Parcelable.Creator<PspInstructionData> {
                // readString() yields null for a string written as null. Title is non-null on
                // write, so the !! only fails on a parcel written differently.
                override fun createFromParcel(parcel: Parcel): PspInstructionData {
                    return PspInstructionData(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<PspInstructionData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
