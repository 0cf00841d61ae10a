/*
 * Holds one referral's data for the medpack screens and passes it between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel are a pair that must keep the same field
 * order. analyticsSpecialization is derived from the referral type and the medical description.
 */
package ru.briratec.superapp.ui.medpacs.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate
import ru.briratec.superapp.domain.medpacs.model.MedPackReferralType

data class MedPackReferral(
    val id: String,
    val policyNumber: String,
    val createdAt: LocalDate,
    val expirationDate: LocalDate,
    val givenByShort: String,
    val givenBy: String,
    val role: String,
    val speciality: String,
    val photoUrl: String? = null,
    val expirationDateString: String,
    val date: String,
    val time: String,
    val referralType: MedPackReferralType,
    val description: String,
    val referralResourceUri: String,
    val medicalDescription: String?,
    val canAppointmentBeEdited: Boolean,
    val hiddenByPatient: Boolean
) : Parcelable {
    /**
     * Returns medicalDescription only for stomatology or personal-visit referrals; for any other
     * type it is null even when a description exists.
     */
    val analyticsSpecialization: String?
        get() = if (referralType.isStomatology
            || referralType.isPersonalVisit
        ) {
            medicalDescription
        } else {
            null
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(policyNumber)
        // LocalDate is written with Java serialization, and createFromParcel casts it back, so the
        // write and read slots must line up.
        dest.writeSerializable(createdAt)
        dest.writeSerializable(expirationDate)
        dest.writeString(givenByShort)
        dest.writeString(givenBy)
        dest.writeString(role)
        dest.writeString(speciality)
        // photoUrl and medicalDescription are the only nullable strings; the reader leaves them
        // without !!, while every other string read asserts non-null.
        dest.writeString(photoUrl)
        dest.writeString(expirationDateString)
        dest.writeString(date)
        dest.writeString(time)
        // Stored by enum name; valueOf on read throws if the name matches no MedPackReferralType
        // constant.
        dest.writeString(referralType.name)
        dest.writeString(description)
        dest.writeString(referralResourceUri)
        dest.writeString(medicalDescription)
        // Booleans become 1 or 0; the reader treats any nonzero int as true.
        dest.writeInt(if (this.canAppointmentBeEdited) 1 else 0)
        dest.writeInt(if (this.hiddenByPatient) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MedPackReferral> = object : Parcelable.Creator<MedPackReferral> {

            override fun createFromParcel(source: Parcel): MedPackReferral {
                // Arguments are positional and read in the order writeToParcel wrote them;
                // swapping one read shifts every later field.
                return MedPackReferral(
                    source.readString()!!,
                    source.readString()!!,
                    source.readSerializable() as LocalDate,
                    source.readSerializable() as LocalDate,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    MedPackReferralType.valueOf(
                        source.readString()!!
                    ),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString(),
                    source.readInt() != 0,
                    source.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<MedPackReferral?> {
                return arrayOfNulls(size)
            }
        }
    }
}
