/*
 * Holds one referral-based medical event, with its guarantee letter, clinic, schedule and
 * pre-order data, and converts it to the shared MedicalEvent shape. It also passes itself between
 * Android components through a hand-written Parcel layout. writeToParcel and
 * Creator.createFromParcel must read and write the fields in exactly the same order and with the
 * same encodings. Nullable booleans, the phone list and preOrderInfo are each preceded by an int
 * presence flag. referralType travels as its enum name. Dates, coordinates, text information and
 * phones travel as Serializable values. Adding, removing or reordering a field means changing both
 * methods together.
 */
package ru.briratec.superapp.domain.medcard.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate
import ru.briratec.superapp.domain.appointment.model.AdditionalReferralData
import ru.briratec.superapp.domain.appointment.model.AppointmentDoctorInfo
import ru.briratec.superapp.domain.appointment.model.AppointmentInfo
import ru.briratec.superapp.domain.appointment.model.AppointmentState
import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.domain.common.model.Coordinates
import ru.briratec.superapp.domain.common.model.Cost
import ru.briratec.superapp.domain.common.model.OptionalInterval
import ru.briratec.superapp.domain.med.doctor.model.AvailableServices
import ru.briratec.superapp.domain.med.doctor.model.DoctorShortSpeciality
import ru.briratec.superapp.domain.med.doctor.model.ShortClinicInfo
import ru.briratec.superapp.domain.medpacs.model.MedPackReferralType
import ru.briratec.superapp.domain.medpacs.model.PreOrderInfo
import ru.briratec.superapp.ui.utils.UtcDate

/**
 * from and to bound the event in time; toMedicalEvent reuses them as the event date, the
 * appointment interval, and the fact start and end dates.
 */
data class RmsMedicalEvent(
    val id: String,

    val title: String,
    val referralType: MedPackReferralType,
    val referralName: String,
    val referralCode: String?,
    val medicalDescription: String?,

    val guaranteeLetterId: String?,
    val guaranteeEmailNumber: String?,
    val guaranteeStartDate: LocalDate?,
    val guaranteeEndDate: LocalDate?,
    val guaranteeUsedByPatient: Boolean?,
    val downloadAvailable: Boolean?,

    val eventTextInformation: EventTextInformation? = null,
    val clinic: String,
    val address: String,
    val phone: String,
    val phones: List<ClinicPhone>?,
    val city: String?,
    val website: String?,
    val from: UtcDate,
    val to: UtcDate,
    val canBeCancelled: Boolean? = null,
    val eventText: String? = null,
    val eventPrepareText: String? = null,
    val policyNumber: String? = null,
    val clinicCoordinates: Coordinates? = null,

    val defaultDate: String,
    val defaultFactStartDate: String?,
    val defaultFactEndDate: String?,
    val preOrderInfo: PreOrderInfo?,
) : Parcelable {
    /**
     * Maps this event onto the shared MedicalEvent shape. Ids that have no source value are 0.
     * Null guaranteeUsedByPatient and downloadAvailable become false, so null and false can no
     * longer be told apart after the conversion. isCancelAvailable on the result is always true, while
     * this event's canBeCancelled is carried only inside additionalReferralData. The event is future
     * while its end is ahead of now.
     * The doctor has blank names, and its single speciality holds referralName.
     */
    fun toMedicalEvent(): MedicalEvent {
        // Every numeric id is 0, so the string id survives only as legacyPastRmsEventId and as
        // referralId. isFuture is a strict millisecond comparison: an end 1 ms after now gives
        // true, and an end equal to now gives false.
        return MedicalEvent(
            id = 0,
            type = MedicalEventType.RMS_CONSULTATION,
            title = title,
            eventText = eventText,
            eventPrepareText = eventPrepareText,
            date = from,
            defaultDate = defaultDate,
            isChatActive = false,
            isCancelAvailable = true,
            isFuture = to.epochMs > UtcDate.now().epochMs,
            appointment = AppointmentInfo(
                id = 0,
                type = ConsultationType.OFFLINE,
                interval = OptionalInterval(dateStart = from, dateEnd = to),
                state = AppointmentState.CONFIRMED,
                recommendation = null,
                clinic = ShortClinicInfo(
                    id = 0,
                    name = this.clinic,
                    address = address,
                    phone = phone,
                    city = city,
                    website = website,
                    nearestMetroStation = null,
                    phones = this.phones
                ),
                doctor = AppointmentDoctorInfo(
                    id = 0,
                    name = "",
                    firstName = "",
                    secondName = "",
                    lastName = "",
                    availableService = AvailableServices.default(),
                    images = null,
                    gender = null,
                    scienceDegree = null,
                    experience = null,
                    specialities = listOf(DoctorShortSpeciality(id = 0, name = referralName)),
                    clinics = null,
                ),
                cabinet = null,
                cost = Cost(amount = 0.0, currency = "", amountWithoutDiscount = null),
                attributes = emptyList(),
                additionalReferralData = AdditionalReferralData(
                    guaranteeLetterId = guaranteeLetterId,
                    guaranteeEmailNumber = guaranteeEmailNumber,
                    guaranteeStartDate = guaranteeStartDate,
                    guaranteeEndDate = guaranteeEndDate,
                    guaranteeUsedByPatient = guaranteeUsedByPatient ?: false,
                    downloadAvailable = downloadAvailable ?: false,
                    referralName = referralName,
                    medicalDescription = medicalDescription,
                    canBeCancelled = canBeCancelled,
                    clinicName = clinic,
                    referralId = id,
                    clinicCoordinates = clinicCoordinates,
                ),
            ),
            protocol = null,
            isProtocolReady = null,
            factStartDate = from,
            defaultFactStartDate = defaultFactStartDate,
            factEndDate = to,
            defaultFactEndDate = defaultFactEndDate,
            isViewed = true,
            referralType = referralType,
            eventTextInformation = eventTextInformation,
            policyNumber = policyNumber,
            preOrderInfo = preOrderInfo,
            legacyPastRmsEventId = id
        )
    }

    /**
     * The order of these writes is the wire format. The reader in Creator consumes values
     * positionally, so any skipped or extra write shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)

        parcel.writeString(title)
        // Only the constant's name is stored. On read, valueOf throws IllegalArgumentException if
        // no constant with that name exists.
        parcel.writeString(referralType.name)
        parcel.writeString(referralName)

        parcel.writeString(referralCode)
        parcel.writeString(medicalDescription)
        parcel.writeString(guaranteeLetterId)
        parcel.writeString(guaranteeEmailNumber)
        // A null LocalDate is written as a null Serializable, and the reader casts it back to
        // LocalDate?, so absent guarantee dates round-trip as null.
        parcel.writeSerializable(guaranteeStartDate)
        parcel.writeSerializable(guaranteeEndDate)
        // Nullable booleans: presence flag, then value
        if (guaranteeUsedByPatient == null) {
            // For example, false writes the ints 1 then 0, while null writes only 0. The reader
            // must therefore look at the flag before taking a second int.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (guaranteeUsedByPatient) 1 else 0)
        }
        if (downloadAvailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (downloadAvailable) 1 else 0)
        }
        parcel.writeSerializable(eventTextInformation)
        parcel.writeString(clinic)
        parcel.writeString(address)
        parcel.writeString(phone)
        // The list is written as a flag of 1, then the size, then each element as a Serializable.
        // Two phones become 1, 2, phone, phone. An empty list writes 1, 0 and reads back as an
        // empty list, not null.
        if (phones != null) {
            parcel.writeInt(1)
            parcel.writeInt(phones.size)
            phones.forEach {
                parcel.writeSerializable(it)
            }
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(city)
        parcel.writeString(website)
        // UtcDate writes itself here, and the reader rebuilds both dates with
        // parcelableCreator<UtcDate>(), so the two sides must stay paired.
        from.writeToParcel(parcel, flags)
        to.writeToParcel(parcel, flags)
        // canBeCancelled uses the same flag-then-value scheme as the guarantee booleans.
        if (canBeCancelled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (canBeCancelled) 1 else 0)
        }
        parcel.writeString(eventText)
        parcel.writeString(eventPrepareText)
        parcel.writeString(policyNumber)
        parcel.writeSerializable(clinicCoordinates)

        parcel.writeString(defaultDate)
        parcel.writeString(defaultFactStartDate)
        parcel.writeString(defaultFactEndDate)
        // preOrderInfo writes its own content after a presence flag of 1. The reader rebuilds it
        // through parcelableCreator<PreOrderInfo>() only when that flag is non-zero.
        if (preOrderInfo != null) {
            parcel.writeInt(1)
            preOrderInfo.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returns 0 because this object declares no file descriptors in its parcel contents.
     */
    override fun describeContents() = 0

    /**
     * Rebuilds an event from a parcel produced by writeToParcel, consuming values in the same
     * sequence.
     */
    class Creator : Parcelable.Creator<RmsMedicalEvent> {
        override fun createFromParcel(parcel: Parcel): RmsMedicalEvent {
            // Kotlin evaluates named arguments in the order they appear in the call. The
            // positional reads therefore line up with the write order. In each `if
            // (parcel.readInt() == 0) null else parcel.readInt() != 0`, the first read is the
            // presence flag and the second is the value. Non-null fields use !!, so a parcel
            // holding null at those positions fails with a NullPointerException.
            return RmsMedicalEvent(
                id = parcel.readString()!!,
                title = parcel.readString()!!,
                referralType = MedPackReferralType.valueOf(parcel.readString()!!),
                referralName = parcel.readString()!!,

                referralCode = parcel.readString(),
                medicalDescription = parcel.readString(),
                guaranteeLetterId = parcel.readString(),
                guaranteeEmailNumber = parcel.readString(),
                guaranteeStartDate = parcel.readSerializable() as LocalDate?,
                guaranteeEndDate = parcel.readSerializable() as LocalDate?,
                guaranteeUsedByPatient = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                downloadAvailable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,

                eventTextInformation = parcel.readSerializable() as EventTextInformation?,
                clinic = parcel.readString()!!,
                address = parcel.readString()!!,
                phone = parcel.readString()!!,
                phones = if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map {
                    // The range's upper bound is the count, read once before mapping. Each element
                    // must deserialize to a non-null ClinicPhone; otherwise the !! or the cast
                    // throws.
                    parcel.readSerializable()!! as ClinicPhone
                },
                city = parcel.readString(),
                website = parcel.readString(),
                from = parcelableCreator<UtcDate>().createFromParcel(parcel),
                to = parcelableCreator<UtcDate>().createFromParcel(parcel),
                canBeCancelled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                eventText = parcel.readString(),
                eventPrepareText = parcel.readString(),
                policyNumber = parcel.readString(),
                clinicCoordinates = parcel.readSerializable() as Coordinates?,

                defaultDate = parcel.readString()!!,
                defaultFactStartDate = parcel.readString(),
                defaultFactEndDate = parcel.readString(),
                preOrderInfo = if (parcel.readInt() == 0) null else parcelableCreator<PreOrderInfo>().createFromParcel(
                    parcel
                ),
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * requires for array unparceling.
         */
        override fun newArray(size: Int): Array<RmsMedicalEvent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RmsMedicalEvent> = Creator()
    }
}
