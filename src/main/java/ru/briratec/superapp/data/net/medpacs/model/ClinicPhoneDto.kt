/*
 * Decodes a clinic phone entry and converts it to the domain ClinicPhone, reformatting the number
 * on the way.
 */
package ru.briratec.superapp.data.net.medpacs.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.medcard.model.ClinicPhone
import ru.briratec.superapp.ui.utils.extensions.formatPhoneNumber

@Serializable
data class ClinicPhoneDto(
    val number: String,
    val isMain: Boolean,
    val description: String
) {

    /**
     * Only the number is transformed, through formatPhoneNumber; isMain and description pass
     * through unchanged.
     */
    fun toDomain(): ClinicPhone = ClinicPhone(
        number = number.formatPhoneNumber(),
        isMain = isMain,
        description = description
    )
}
