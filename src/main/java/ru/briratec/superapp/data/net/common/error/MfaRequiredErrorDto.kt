/*
 * Serializable error payload, a SuperIdErrorDto subtype, holding the mfa_token string, a list of
 * authenticator names and optional subjects.
 */
package ru.briratec.superapp.data.net.common.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.briratec.superapp.data.net.auth.model.MfaSubjectDto

/**
 * A missing subjects key decodes to null, but a missing authenticators or mfa_token key fails
 * decoding.
 */
@Serializable
internal data class MfaRequiredErrorDto(
    @SerialName("mfa_token")
    val mfaToken: String,
    val authenticators: List<String>,
    val subjects: List<MfaSubjectDto>? = null
) : SuperIdErrorDto()
