package ru.briratec.superapp.data.net.medpacs.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.medpacs.model.ReferralRmsEvent

/**
 * Only name is required; code and medicalDescription may be absent.
 */
@Serializable
data class ReferralRmsEventDto(
    val code: String? = null,
    val name: String,
    val medicalDescription: String? = null,
) {
    fun toDomain() = ReferralRmsEvent(
        code = code,
        name = name,
        medicalDescription = medicalDescription,
    )
}
