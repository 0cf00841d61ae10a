package ru.briratec.superapp.data.net.medpacs.model

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttribute
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.domain.med.doctor.model.common.RequestFlow
import ru.briratec.superapp.domain.med.doctor.model.common.toMedPackagePolicyIdAttribute
import ru.briratec.superapp.domain.medcard.model.MedPackActionType
import ru.briratec.superapp.domain.medcard.model.MedPackActions
import ru.briratec.superapp.domain.medcard.model.MedPackActionsHeaders
import ru.briratec.superapp.ui.medpacs.model.MedPack
import ru.briratec.superapp.ui.medpacs.model.MedPackFeature
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

/**
 * Compared with == against status, so the match is case sensitive and any other value gives
 * isActivationInProgress false.
 */
private const val STATUS_ACTIVATION = "activation"
private const val DEFAULT_COLOR = "#deecef"

/**
 * Keys without defaults must be present when decoding, so a response lacking, say,
 * searchDoctorsAttributes fails; only status and policyNumber may be absent.
 */
@Serializable
data class MedPackInfoDto(
    val companyName: String,
    val expirationDate: String,
    val sections: List<MedPackFeatureHeaderDto>,
    val icon: String,
    val status: String? = null,
    val id: String,
    val policyNumber: String? = null,
    val name: String,
    val searchDoctorsAttributes: List<RequestAttribute>,
    val createAppointmentAttributes: List<RequestAttribute>,
) {
    /**
     * Throws if expirationDate has no time part, because ISO_DATE_TIME needs one; only the date is
     * kept. A null status stays null rather than taking the default, and only the exact value
     * "activation" marks the pack as being activated. A null policyNumber gives an empty
     * policyNumber and an empty policy attribute.
     */
    fun toDomain(): MedPack =
        MedPack(
            id = id,
            policyNumber = policyNumber ?: "",
            color = DEFAULT_COLOR,
            features = sections
                .flatMap {
                    it.features
                        .map { featureDto ->
                            MedPackFeature(
                                description = featureDto.description,
                                fullInfo = featureDto.fullInfo,
                                name = featureDto.name,
                                type = featureDto.type,
                                value = featureDto.value,
                            )
                        }
                },
            details = emptyList(),
            attachment = null,
            onboardingList = emptyList(),
            packageName = name,
            iconUrl = icon,
            isActivationInProgress = status == STATUS_ACTIVATION,
            companyName = companyName,
            expirationDate = LocalDate
                .parse(
                    expirationDate,
                    DateTimeFormatter.ISO_DATE_TIME,
                ),
            attributes = RequestAttributes(
                hashMapOf(
                    RequestFlow.COMMON to searchDoctorsAttributes,
                    RequestFlow.APPOINTMENT to createAppointmentAttributes,
                    RequestFlow.MED_PACK_MED_CARD to listOf(
                        policyNumber.orEmpty().toMedPackagePolicyIdAttribute()
                    ),
                    RequestFlow.MED_PACK to emptyList(),
                )
            ),
            referrals = emptyList(),
            futureMedicalEvents = emptyList(),
            pastMedicalEvents = emptyList(),
            medPackActionsHeaders = sections
                .map {
                    // The same sections are mapped again with titles kept; an empty section still
                    // gives a header with no actions, and a type string matching no
                    // MedPackActionType becomes UNKNOWN.
                    MedPackActionsHeaders(
                        name = it.title,
                        features = it.features
                            .map { featureDto ->
                                MedPackActions(
                                    fullInfo = featureDto.fullInfo,
                                    name = featureDto.name,
                                    value = featureDto.value,
                                    description = featureDto.description,
                                    type = featureDto.type.toEnumOrDefault(MedPackActionType.UNKNOWN)
                                )
                            }
                    )
                },
            emergencyHospitalizationPhone = null,
            status = status?.toEnumOrDefault(MedPackStatus.NOT_ACTIVE),
        )
}

// Resolves the enum constant by its serial name, then by its constant name,
// then by the upper snake case form of the value, falling back to the default.
private inline fun <reified T : Enum<T>> String.toEnumOrDefault(default: T): T {
    // Only constants whose annotations give a serial name take part; the first whose serial name
    // equals the receiver wins, otherwise constantName is null.
    val constantName = T::class.java.declaredFields
        .filter { it.isEnumConstant }
        .map { findSerialNameValue(it.declaredAnnotations) to it.name }
        .mapNotNull { (serialName, fieldName) -> serialName?.let { it to fieldName } }
        .firstOrNull { it.first == this }
        ?.second
    val value = try {
        // A null constantName makes !! throw, and the catch sends control to the next attempt,
        // just as an unknown name would.
        enumValueOf<T>(constantName!!)
    } catch (e: Exception) {
        try {
            // enumValueOf throws IllegalArgumentException for a name that is not a constant, so
            // "UNKNOWN" resolves here but "unknown" goes on to the next attempt.
            enumValueOf<T>(this)
        } catch (e: Exception) {
            try {
                enumValueOf<T>(this.camelToUpperSnakeCase())
            } catch (e: Exception) {
                // If all three lookups fail, null reaches the elvis below and the caller's default
                // is returned instead of an exception.
                null
            }
        }
    }
    return value ?: default
}
