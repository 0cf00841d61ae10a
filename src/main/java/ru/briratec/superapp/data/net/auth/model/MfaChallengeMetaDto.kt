/*
 * Maps MFA challenge user details, deserialized from snake_case JSON keys, into the domain model,
 * turning the birthdate string into a LocalDate and gender through its own DTO mapping.
 */
package ru.briratec.superapp.data.net.auth.model

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.briratec.superapp.data.net.common.model.GenderDto
import ru.briratec.superapp.domain.auth.model.MfaChallengeMeta

@Serializable
data class MfaChallengeMetaDto(
    @SerialName("given_name")
    var givenName: String? = null,
    @SerialName("middle_name")
    var middleName: String? = null,
    @SerialName("family_name")
    var familyName: String? = null,
    @SerialName("gender")
    var gender: GenderDto? = null,
    @SerialName("birthdate")
    var birthDate: String? = null
) {
    fun toDomain(): MfaChallengeMeta {
        // Null fields pass through as null. A birthdate must carry a time part, so
        // "1990-05-01T00:00:00Z" gives 1990-05-01, while a date-only string throws
        // DateTimeParseException.
        return MfaChallengeMeta(
            givenName,
            middleName,
            familyName,
            birthDate?.let { LocalDate.parse(it, DateTimeFormatter.ISO_DATE_TIME) },
            gender?.toDomain()
        )
    }
}
