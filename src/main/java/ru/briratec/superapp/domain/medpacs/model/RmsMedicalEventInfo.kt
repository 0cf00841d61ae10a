/*
 * Models a medical event with its referral, clinic and time interval, plus optional guarantee,
 * cancellation and pre-order data, and makes it Parcelable by hand. writeToParcel and
 * Creator.createFromParcel must read and write fields in exactly the same order. Each nullable
 * object or Boolean is preceded by an int marker, 0 for null and 1 for present, and the reader
 * consumes that marker before deciding whether to read the value. rmsEventType classifies the
 * event as FUTURE or PAST by comparing the interval end with the current clock.
 */
package ru.briratec.superapp.domain.medpacs.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime
import ru.briratec.superapp.ui.medcard.medcardscreen.model.RmsEventType

data class RmsMedicalEventInfo(
    val id: String,
    val title: String,
    val referralType: MedPackReferralType,
    val referral: ReferralRmsEvent,
    val guaranteeInfo: GuaranteeLetterInfo?,
    val clinic: ClinicRmsEvent,
    val interval: IntervalRmsEvent,
    val canBeCancelled: Boolean?,
    val policyNumber: String?,
    val preOrderInfo: PreOrderInfo?
): Parcelable {
    /**
     * Recomputed on every access, and an end equal to now counts as PAST because isAfter is
     * strict.
     */
    val rmsEventType: RmsEventType get() {
        return if (interval.end.isAfter(LocalDateTime.now()))
            RmsEventType.FUTURE
        else
            RmsEventType.PAST
    }

    class Creator : Parcelable.Creator<RmsMedicalEventInfo> {
        override fun createFromParcel(source: Parcel): RmsMedicalEventInfo {
            return RmsMedicalEventInfo(
                id = source.readString()!!,
                title = source.readString()!!,
                referralType = MedPackReferralType.valueOf(source.readString()!!),
                referral = parcelableCreator<ReferralRmsEvent>().createFromParcel(source),
                guaranteeInfo = (if (source.readInt() == 0) null
                else parcelableCreator<GuaranteeLetterInfo>().createFromParcel(source)),
                clinic = ClinicRmsEvent.CREATOR.createFromParcel(source),
                interval = IntervalRmsEvent.CREATOR.createFromParcel(source),
                canBeCancelled = if (source.readInt() == 0) null else source.readInt() != 0,
                policyNumber = source.readString(),
                preOrderInfo = (if (source.readInt() == 0) null
                else parcelableCreator<PreOrderInfo>().createFromParcel(source))
            )
        }
        override fun newArray(size: Int): Array<RmsMedicalEventInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RmsMedicalEventInfo> = Creator()
    }

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        // Stored by enum name, so renaming a MedPackReferralType constant breaks valueOf when an
        // older parcel is read.
        dest.writeString(referralType.name)
        referral.writeToParcel(dest, flags)
        if (guaranteeInfo == null) dest.writeInt(0) else {
            dest.writeInt(1)
            guaranteeInfo.writeToParcel(dest, flags)
        }
        clinic.writeToParcel(dest, flags)
        interval.writeToParcel(dest, flags)
        // A nullable Boolean takes two ints: the presence marker, then 1 for true or 0 for false,
        // and the reader treats any nonzero second int as true.
        if (canBeCancelled == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (canBeCancelled) 1 else 0)
        }
        dest.writeString(policyNumber)
        if (preOrderInfo == null) dest.writeInt(0) else {
            dest.writeInt(1)
            preOrderInfo.writeToParcel(dest, flags)
        }
    }
}
