/*
 * Holds the details of one medical event for the medical-card screen and can pass them between
 * Android components as a Parcelable. The two factory functions build it from either a past-event
 * item or a future-event item. writeToParcel writes the fields in a fixed order, and CREATOR reads
 * them back in exactly that order, so any field change must be made in both places. Nullable
 * non-String fields are written with an int flag first: 1 means a value follows and 0 means null.
 * Strings and Serializable values use the Parcel's own null handling.
 */
package ru.briratec.superapp.ui.medcard.medcardscreen.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate
import ru.briratec.superapp.domain.common.model.Coordinates
import ru.briratec.superapp.domain.medcard.model.ClinicPhone
import ru.briratec.superapp.domain.medcard.model.EventTextInformation
import ru.briratec.superapp.domain.medpacs.model.MedPackReferralType

/**
 * The String fields that cannot be null are read back with !!. This works only because the
 * constructor never lets them hold null when they are written.
 */
data class RmsMedicalEventUi(
    val type: RmsEventType,
    val eventTextInformation: EventTextInformation? = null,
    val date: String,
    val doctorSpeciality: String,
    val clinic: String,
    val address: String,
    val city: String? = null,
    val website: String? = null,
    val phone: String,
    val phones: List<ClinicPhone>?,
    val policyNumber: String,
    val referralType: MedPackReferralType? = null,
    val guaranteeLetterId: String? = null,
    val guaranteeEmailNumber: String? = null,
    val guaranteeStartDate: LocalDate? = null,
    val guaranteeEndDate: LocalDate? = null,
    val downloadAvailable: Boolean,
    val medicalDescription: String? = null,
    val canBeCancelled: Boolean? = null,
    val clinicName: String? = null,
    val referralName: String? = null,
    val referralId: String? = null,
    val clinicCoordinates: Coordinates? = null,
    val preOrderInfo: ru.briratec.superapp.domain.medpacs.model.PreOrderInfo? = null,
) : Parcelable {

    /**
     * Returns 0, so no special contents such as file descriptors are reported for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by its constant name and restored with valueOf. Renaming a constant
        // makes older parcels fail to restore.
        parcel.writeString(type.name)
        parcel.writeSerializable(eventTextInformation)
        parcel.writeString(date)
        parcel.writeString(doctorSpeciality)
        parcel.writeString(clinic)
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(website)
        parcel.writeString(phone)
        // The layout is a flag, then the count, then each phone. Two phones write 1, 2, phone,
        // phone, and null writes only 0. An empty list writes 1, 0 and comes back as an empty
        // list, not as null.
        phones?.let { clinicPhones ->
            parcel.writeInt(1)
            parcel.writeInt(clinicPhones.size)
            clinicPhones.forEach {
                parcel.writeSerializable(it)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(policyNumber)
        // When referralType is present, its enum name follows the flag. CREATOR reads the name
        // only after it sees a 1.
        referralType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        parcel.writeString(guaranteeLetterId)
        parcel.writeString(guaranteeEmailNumber)
        // LocalDate is written as a Serializable, so a null date goes through writeSerializable
        // unchanged.
        parcel.writeSerializable(guaranteeStartDate)
        parcel.writeSerializable(guaranteeEndDate)
        // The Boolean is stored as an int because only readInt decodes it on the other side. Any
        // value other than 0 reads back as true.
        parcel.writeInt(if (downloadAvailable) 1 else 0)
        parcel.writeString(medicalDescription)
        // A nullable Boolean uses two ints. Null writes 0, true writes 1, 1, and false writes 1,
        // 0.
        canBeCancelled?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(clinicName)
        parcel.writeString(referralName)
        parcel.writeString(referralId)
        parcel.writeSerializable(clinicCoordinates)

        // After the flag, PreOrderInfo writes its own fields. The read side hands the rest of the
        // parcel to that type's creator, so this block must stay last unless the read side is
        // reordered too.
        if (preOrderInfo != null) {
            parcel.writeInt(1)
            preOrderInfo.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        /**
         * A past event fills only the basic clinic and doctor fields. downloadAvailable is false,
         * and every referral and guarantee field keeps its null default.
         */
        fun fromRmsPastEvent(event: PastMedicalEventUi.RmsEventItem, policyNumber: String) =
            RmsMedicalEventUi(
                type = RmsEventType.PAST,
                date = event.formattedDate,
                doctorSpeciality = event.doctorRank,
                clinic = event.place,
                address = event.address,
                phone = event.phone,
                phones = event.phones,
                policyNumber = policyNumber,
                downloadAvailable = false,
            )

        /**
         * Every referral field comes from additionalReferralData. When that object is null, they
         * all become null and downloadAvailable falls back to false.
         */
        fun fromRmsFutureEvent(event: FutureMedicalEventUi, policyNumber: String) =
            RmsMedicalEventUi(
                type = RmsEventType.FUTURE,
                eventTextInformation = event.eventTextInformation,
                date = event.date,
                doctorSpeciality = event.doctorRank,
                clinic = event.place,
                address = event.address,
                city = event.city,
                website = event.website,
                phone = event.phone,
                phones = event.phones,
                policyNumber = policyNumber,
                referralType = event.referralType,
                guaranteeLetterId = event.additionalReferralData?.guaranteeLetterId,
                guaranteeEmailNumber = event.additionalReferralData?.guaranteeEmailNumber,
                guaranteeStartDate = event.additionalReferralData?.guaranteeStartDate,
                guaranteeEndDate = event.additionalReferralData?.guaranteeEndDate,
                downloadAvailable = event.additionalReferralData?.downloadAvailable ?: false,
                medicalDescription = event.additionalReferralData?.medicalDescription,
                canBeCancelled = event.additionalReferralData?.canBeCancelled,
                clinicName = event.additionalReferralData?.clinicName,
                referralName = event.additionalReferralData?.referralName,
                referralId = event.additionalReferralData?.referralId,
                clinicCoordinates = event.additionalReferralData?.clinicCoordinates,
                preOrderInfo = event.preOrderInfo?.let {
                    // Copies id, externalId, startDate and endDate from the event's pre-order data
                    // into the domain PreOrderInfo.
                    ru.briratec.superapp.domain.medpacs.model.PreOrderInfo(
                        id = it.id,
                        externalId = it.externalId,
                        startDate = it.startDate,
                        endDate = it.endDate,
                    )
                },
            )

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<RmsMedicalEventUi> = object : Parcelable.Creator<RmsMedicalEventUi> {
            override fun newArray(size: Int): Array<RmsMedicalEventUi?> = arrayOfNulls(size)

            // Each presence flag is read before its value, in the same order that writeToParcel
            // used. Reading one value out of turn shifts every read after it.
            override fun createFromParcel(parcel: Parcel): RmsMedicalEventUi =
                RmsMedicalEventUi(
                    type = RmsEventType.valueOf(parcel.readString()!!),
                    eventTextInformation = parcel.readSerializable() as EventTextInformation?,
                    date = parcel.readString()!!,
                    doctorSpeciality = parcel.readString()!!,
                    clinic = parcel.readString()!!,
                    address = parcel.readString()!!,
                    city = parcel.readString(),
                    website = parcel.readString(),
                    phone = parcel.readString()!!,
                    phones = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The count is read once. List then calls the lambda that many times in
                        // order, reading one serialized ClinicPhone each time.
                        List(parcel.readInt()) {
                            parcel.readSerializable() as ClinicPhone
                        }
                    },
                    policyNumber = parcel.readString()!!,
                    referralType = if (parcel.readInt() == 0) null else MedPackReferralType.valueOf(parcel.readString()!!),
                    guaranteeLetterId = parcel.readString(),
                    guaranteeEmailNumber = parcel.readString(),
                    guaranteeStartDate = parcel.readSerializable() as LocalDate?,
                    guaranteeEndDate = parcel.readSerializable() as LocalDate?,
                    downloadAvailable = parcel.readInt() != 0,
                    medicalDescription = parcel.readString(),
                    canBeCancelled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    clinicName = parcel.readString(),
                    referralName = parcel.readString(),
                    referralId = parcel.readString(),
                    clinicCoordinates = parcel.readSerializable() as Coordinates?,
                    preOrderInfo = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // parcelableCreator from kotlinx.parcelize finds PreOrderInfo's CREATOR,
                        // which reads the fields written by its writeToParcel.
                        parcelableCreator<ru.briratec.superapp.domain.medpacs.model.PreOrderInfo>().createFromParcel(parcel)
                    },
                )
        }
    }
}
