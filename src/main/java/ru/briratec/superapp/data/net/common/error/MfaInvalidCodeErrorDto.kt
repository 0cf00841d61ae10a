/*
 * Error body decoded by kotlinx.serialization as a SuperIdErrorDto subtype, with the JSON key
 * "attempts:max" mapped onto attemptsMax.
 */
package ru.briratec.superapp.data.net.common.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a body missing any key still decodes.
 */
@Serializable
data class MfaInvalidCodeErrorDto(
    val authenticator: String? = null,
    val attempts: Int? = null,
    @SerialName("attempts:max") val attemptsMax: Int? = null
) : SuperIdErrorDto()
