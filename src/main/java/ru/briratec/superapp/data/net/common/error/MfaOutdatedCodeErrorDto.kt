/*
 * Error body, a SuperIdErrorDto subtype, whose only field is a nullable authenticator.
 */
package ru.briratec.superapp.data.net.common.error

import kotlinx.serialization.Serializable

@Serializable
data class MfaOutdatedCodeErrorDto(
    val authenticator: String? = null
) : SuperIdErrorDto()
