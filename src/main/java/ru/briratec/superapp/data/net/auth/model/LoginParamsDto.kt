package ru.briratec.superapp.data.net.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.auth.model.LoginParams

/**
 * @property consentChallenge consent challenge
 * @property handshakeCode optional handshake code
 * @property rememberMe optional flag to remember the session
 */
@Serializable
data class LoginParamsDto (
    @SerialName("consent_challenge") val consentChallenge: String,
    @SerialName("handshake_code") val handshakeCode: String? = null,
    @SerialName("remember_me") val rememberMe: Boolean? = null,
) {
    /**
     * Maps field by field; handshakeCode and rememberMe stay null when their JSON keys are absent,
     * and that null passes into LoginParams unchanged.
     */
    fun toDomain() = LoginParams(
        consentChallenge = consentChallenge,
        handshakeCode = handshakeCode,
        rememberMe = rememberMe,
    )
}
