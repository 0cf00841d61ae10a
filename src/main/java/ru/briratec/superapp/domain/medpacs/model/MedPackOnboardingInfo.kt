/*
 * Holds three optional onboarding flags and parcels each one as a presence int followed, when
 * present, by a 0/1 value int, so null, false and true all survive the round trip.
 */
package ru.briratec.superapp.domain.medpacs.model

import android.os.Parcel
import android.os.Parcelable

data class MedPackOnboardingInfo(
    val popupShowed: Boolean? = null,
    val onboardingCompleted: Boolean? = null,
    val featureToggleOn: Boolean? = null,
) : Parcelable {
    /**
     * Each flag reads a presence int and only then a value int. For example, onboardingCompleted =
     * false is written as 1, 0 and reads back as false, while null is written as 0 and reads back
     * as null without consuming a second int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (popupShowed == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (popupShowed) 1 else 0)
            }
            if (onboardingCompleted == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (onboardingCompleted) 1 else 0)
            }
            if (featureToggleOn == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (featureToggleOn) 1 else 0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<MedPackOnboardingInfo> {
        override fun createFromParcel(parcel: Parcel): MedPackOnboardingInfo {
            return MedPackOnboardingInfo(parcel)
        }

        override fun newArray(size: Int): Array<MedPackOnboardingInfo?> {
            return arrayOfNulls(size)
        }
    }
}
