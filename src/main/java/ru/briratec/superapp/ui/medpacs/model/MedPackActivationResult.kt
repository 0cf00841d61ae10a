/*
 * Carries the outcome of an activation request, an error string and a success flag, in a form
 * Android can pass through a Parcel. writeToParcel and CREATOR must agree on field order: the
 * string goes first, then the flag as an int.
 */
package ru.briratec.superapp.ui.medpacs.model

import android.os.Parcel
import android.os.Parcelable

data class MedPackActivationResult(
    val error: String,
    val success: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(error)
        // The Boolean is written as 1 or 0; on read, any nonzero int counts as true.
        dest.writeInt(if (success) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MedPackActivationResult> =
            object : Parcelable.Creator<MedPackActivationResult> {
                override fun createFromParcel(parcel: Parcel): MedPackActivationResult {
                    val error = parcel.readString()
                    val successInt = parcel.readInt()

                    return MedPackActivationResult(
                        error = error!!,
                        success = successInt != 0
                    )
                }

                override fun newArray(size: Int): Array<MedPackActivationResult?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
