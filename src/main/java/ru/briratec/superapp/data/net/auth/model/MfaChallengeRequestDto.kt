/*
 * Serializable request body carrying the authenticator type and MFA token, plus an optional
 * subject code defaulting to null.
 */
package ru.briratec.superapp.data.net.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MfaChallengeRequestDto(
    val authenticator: AuthenticatorTypeDto,
    @SerialName("mfa_token") val mfaToken: String,
    @SerialName("subject_code") val subjectCode: String? = null,
)
