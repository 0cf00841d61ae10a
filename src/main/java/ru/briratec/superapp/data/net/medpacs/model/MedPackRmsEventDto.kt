package ru.briratec.superapp.data.net.medpacs.model

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import kotlinx.serialization.Serializable

import ru.briratec.superapp.domain.common.model.Coordinates
import ru.briratec.superapp.domain.medcard.model.RmsMedicalEvent
import ru.briratec.superapp.domain.medpacs.model.MedPackReferralType
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

@Serializable
data class MedPackRmsEventDto(
    val id: String,
    val title: String,
    val referralType: String,
    val referral: ReferralRmsEventDto,
    val guaranteeInfo: GuaranteeLetterInfoDto? = null,
    val preOrderInfo: PreOrderInfoDto? = null,
    val eventTextInformation: EventTextInformationDto? = null,
    val clinic: ClinicRmsEventDto,
    val interval: IntervalRmsEventDto,
    val eventText: String? = null,
    val eventPrepareText: String? = null,
    val canBeCancelled: Boolean? = null,
    val policyNumber: String? = null,
) {
    /**
     * A failure in any parse step escapes to the caller. Date parsing is not guarded by the try
     * blocks used for the referral type.
     */
    fun toDomain(): RmsMedicalEvent {
        // Resolve by @SerialName first, then by constant name, then by upper snake case name
        val type = MedPackReferralType::class.java.declaredFields
            .filter { it.isEnumConstant }
            .mapNotNull { field ->
                field.declaredAnnotations.findSerialNameValue()?.to(field.name)
            }
            .firstOrNull { (value, _) -> value == this.referralType }
            ?.second
            ?.let {
                // Reached only when a constant's serial name equals referralType exactly; the
                // constant's Java field name is then passed to valueOf.
                MedPackReferralType.valueOf(it)
            } ?: try {
                // valueOf throws IllegalArgumentException for an unknown name, and the catch below
                // turns that into the next attempt.
                MedPackReferralType.valueOf(this.referralType)
            } catch (_: Exception) {
                try {
                    // Last attempt: the converted form of the string must match a constant name
                    // exactly, or valueOf throws again.
                    MedPackReferralType.valueOf(
                        this.referralType
                            .camelToUpperSnakeCase()
                    )
                } catch (_: Exception) {
                    // Null here makes the elvis operator fall back to UNKNOWN, so the type is
                    // never null.
                    null
                }
            } ?: MedPackReferralType.UNKNOWN
        // interval.start and interval.end are parsed into from and to, and their raw strings are
        // also passed on as defaultDate and the fact dates.
        return RmsMedicalEvent(
            id = id,
            title = title,
            referralType = type,
            referralName = referral.name,
            referralCode = referral.code,
            medicalDescription = referral.medicalDescription,
            guaranteeLetterId = guaranteeInfo?.id,
            guaranteeEmailNumber = guaranteeInfo?.emailNumber,
            guaranteeStartDate = guaranteeInfo?.startDate?.let {
                // ISO_DATE_TIME requires a time part in the text; only the date is kept and the
                // time and any offset are dropped.
                LocalDate.parse(it, DateTimeFormatter.ISO_DATE_TIME)
            },
            guaranteeEndDate = guaranteeInfo?.endDate?.let {
                LocalDate.parse(it, DateTimeFormatter.ISO_DATE_TIME)
            },
            guaranteeUsedByPatient = guaranteeInfo?.usedByPatient,
            downloadAvailable = guaranteeInfo?.downloadAvailable,
            eventTextInformation = eventTextInformation?.toDomain(),
            clinic = clinic.name,
            address = clinic.address,
            phone = clinic.phone,
            phones = clinic.phones?.map {
                // A null phones list stays null rather than becoming an empty list.
                it.toDomain()
            },
            city = clinic.city,
            website = clinic.website,
            from = UtcDate.parseDate(interval.start, UtcDate.DateParseFormat.origin_iso_date_time_zone),
            to = UtcDate.parseDate(interval.end, UtcDate.DateParseFormat.origin_iso_date_time_zone),
            canBeCancelled = canBeCancelled,
            eventText = eventText,
            eventPrepareText = eventPrepareText,
            policyNumber = policyNumber,
            clinicCoordinates = clinic.geoLat?.let { lat ->
                clinic.geoLon?.let { lon ->
                    Coordinates(lat, lon)
                }
            },
            defaultDate = interval.start,
            defaultFactStartDate = interval.start,
            defaultFactEndDate = interval.end,
            preOrderInfo = preOrderInfo?.toDomain()
        )
    }
}
