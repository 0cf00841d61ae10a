/*
 * Holds a serializable user profile for medical packs and maps it to the domain model through
 * toModel. Every field defaults to null, so keys absent from the payload still deserialize.
 */
package ru.briratec.superapp.data.net.medpacs.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.data.net.common.model.GenderDto
import ru.briratec.superapp.domain.medpacs.model.MedPackUserInfo
import ru.briratec.superapp.ui.utils.UtcDate

@Serializable
data class MedPackUserInfoDto(
    val name: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val gender: GenderDto? = null,
    val birthdate: String? = null,
    val mobilePhone: String? = null,
    val email: String? = null,
    val city: String? = null,
) {
    /**
     * Arguments are passed by position, so their order must follow the MedPackUserInfo
     * constructor.
     */
    fun toModel(): MedPackUserInfo =
        MedPackUserInfo(
            name,
            middleName,
            lastName,
            gender?.toDomain(),
            birthdate?.let {
                // Parsed only when a birthdate is present, using the local ISO date-time format.
                UtcDate.parseDate(it, UtcDate.DateParseFormat.local_iso_date_time)
            },
            mobilePhone,
            email,
            city,
        )
}
