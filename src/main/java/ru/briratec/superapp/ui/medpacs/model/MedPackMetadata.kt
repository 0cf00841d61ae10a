/*
 * Bundles onboarding info with popup and onboarding display flags and a popup name, and makes the
 * whole Parcelable. The nested onboarding info is written first through its own writeToParcel and
 * read back through its CREATOR. Its data therefore comes before the flags, and the reads must
 * keep that same order.
 */
package ru.briratec.superapp.ui.medpacs.model

import android.os.Parcel
import android.os.Parcelable
import ru.briratec.superapp.domain.medpacs.model.MedPackOnboardingInfo

data class MedPackMetadata(
    val medPackOnboardingInfo: MedPackOnboardingInfo,
    val showPopup: Boolean,
    val showOnboarding: Boolean,
    val nameForPopup: String,
    var popupHandled: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        medPackOnboardingInfo.writeToParcel(dest, flags)
        dest.writeInt(if (showPopup) 1 else 0)
        dest.writeInt(if (showOnboarding) 1 else 0)
        dest.writeString(nameForPopup)
        dest.writeInt(if (popupHandled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MedPackMetadata> =
            object : Parcelable.Creator<MedPackMetadata> {
                override fun createFromParcel(parcel: Parcel): MedPackMetadata {
                    val onboardingInfo = MedPackOnboardingInfo.CREATOR.createFromParcel(parcel)
                    val showPopupInt = parcel.readInt()
                    val showOnboardingInt = parcel.readInt()
                    // nameForPopup is read between the int flags, and a null here throws at the !!
                    // below.
                    val nameForPopup = parcel.readString()
                    val popupHandledInt = parcel.readInt()

                    return MedPackMetadata(
                        medPackOnboardingInfo = onboardingInfo,
                        showPopup = showPopupInt != 0,
                        showOnboarding = showOnboardingInt != 0,
                        nameForPopup = nameForPopup!!,
                        popupHandled = popupHandledInt != 0
                    )
                }

                override fun newArray(size: Int): Array<MedPackMetadata?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
