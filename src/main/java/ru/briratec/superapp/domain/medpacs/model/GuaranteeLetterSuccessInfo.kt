/*
 * Holds a guarantee letter's id and title with optional referral, guarantee, pre-order and clinic
 * details, and flattens them into an Android Parcel and back. Every nullable enum or nested object
 * is preceded by an int presence flag, and reading must follow the exact order of writing.
 */
package ru.briratec.superapp.domain.medpacs.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class GuaranteeLetterSuccessInfo(
    val id: String,
    val title: String?,
    val referralType: MedPackReferralType? = null,
    val referralName: String?,
    val referralCode: String?,
    val referralMedicalDescription: String?,
    val guaranteeInfo: GuaranteeLetterInfo? = null,
    val preOrderInfo: PreOrderInfo? = null,
    val clinic: GuaranteeLetterClinicInfo? = null,
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them. A flag of 0 yields null without
     * reading further, and any other value reads the payload. A null id in the parcel makes the !!
     * throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { MedPackReferralType.valueOf(parcel.readString()!!) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<GuaranteeLetterInfo>().createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<PreOrderInfo>().createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<GuaranteeLetterClinicInfo>().createFromParcel(parcel) },
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(title)
            // Writing a lone 0 for null, or 1 followed by the value, keeps the reader's position
            // aligned; the nested objects below use the same scheme.
            if (referralType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(referralType.name)
            }
            writeString(referralName)
            writeString(referralCode)
            writeString(referralMedicalDescription)
            if (guaranteeInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                guaranteeInfo.writeToParcel(this, flags)
            }
            if (preOrderInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                preOrderInfo.writeToParcel(this, flags)
            }
            if (clinic == null) {
                writeInt(0)
            } else {
                writeInt(1)
                clinic.writeToParcel(this, flags)
            }
        }
    }

    /**
     * Named CREATOR so the Android framework finds it when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<GuaranteeLetterSuccessInfo> {
        override fun createFromParcel(parcel: Parcel): GuaranteeLetterSuccessInfo {
            return GuaranteeLetterSuccessInfo(parcel)
        }

        override fun newArray(size: Int): Array<GuaranteeLetterSuccessInfo?> {
            return arrayOfNulls(size)
        }
    }
}
