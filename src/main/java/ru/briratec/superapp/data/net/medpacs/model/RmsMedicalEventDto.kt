package ru.briratec.superapp.data.net.medpacs.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.medpacs.model.ClinicRmsEvent
import ru.briratec.superapp.domain.medpacs.model.GuaranteeLetterInfo
import ru.briratec.superapp.domain.medpacs.model.IntervalRmsEvent
import ru.briratec.superapp.domain.medpacs.model.MedPackReferralType
import ru.briratec.superapp.domain.medpacs.model.PreOrderInfo
import ru.briratec.superapp.domain.medpacs.model.ReferralRmsEvent
import ru.briratec.superapp.domain.medpacs.model.RmsMedicalEventInfo
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

/**
 * Properties with default values may be absent from the payload and then decode as null.
 */
@Serializable
data class RmsMedicalEventDto(
    val id: String,
    val title: String,
    val referralType: String,
    val referral: ReferralRmsEventDto,
    val guaranteeInfo: GuaranteeLetterInfoDto? = null,
    val clinic: ClinicRmsEventDto,
    val interval: IntervalRmsEventDto,
    val canBeCancelled: Boolean? = null,
    val policyNumber: String? = null,
    val preOrderInfo: PreOrderInfoDto? = null
) {
    /**
     * Only enum constants that carry a serial name take part in the reflective lookup; constants
     * without one are dropped before comparing.
     */
    fun toDomain(): RmsMedicalEventInfo {
        // Resolve the enum by its @SerialName first, then by constant name, then by UPPER_SNAKE_CASE form
        val constantName: String? = MedPackReferralType::class.java.declaredFields
            .filter { it.isEnumConstant }
            .map { findSerialNameValue(it.declaredAnnotations) to it.name }
            .mapNotNull { (serialName, name) -> if (serialName != null) serialName to name else null }
            .firstOrNull { it.first == referralType }
            ?.second
        val type: MedPackReferralType? = try {
            // When no serial name matched, constantName is null and the non-null assertion throws,
            // so control passes to the next attempt.
            enumValueOf<MedPackReferralType>(constantName!!)
        } catch (e: Exception) {
            try {
                // Catches the raw string naming a constant exactly, e.g. a payload already sent in
                // constant form.
                enumValueOf<MedPackReferralType>(referralType)
            } catch (e1: Exception) {
                try {
                    enumValueOf<MedPackReferralType>(referralType.camelToUpperSnakeCase())
                } catch (e2: Exception) {
                    // Null here is turned into MedPackReferralType.UNKNOWN when building the
                    // result, so an unrecognised type never fails the mapping.
                    null
                }
            }
        }
        val referralEvent: ReferralRmsEvent = referral.toDomain()
        // Optional blocks are mapped only when present, while referral, clinic and interval are
        // always converted.
        val guaranteeLetterInfo: GuaranteeLetterInfo? = guaranteeInfo?.toDomain()
        val clinicEvent: ClinicRmsEvent = clinic.toDomain()
        val intervalEvent: IntervalRmsEvent = interval.toDomain()
        val preOrder: PreOrderInfo? = preOrderInfo?.toDomain()
        return RmsMedicalEventInfo(
            id = id,
            title = title,
            referralType = type ?: MedPackReferralType.UNKNOWN,
            referral = referralEvent,
            guaranteeInfo = guaranteeLetterInfo,
            clinic = clinicEvent,
            interval = intervalEvent,
            canBeCancelled = canBeCancelled,
            policyNumber = policyNumber,
            preOrderInfo = preOrder
        )
    }
}
