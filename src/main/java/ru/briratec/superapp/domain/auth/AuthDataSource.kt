/*
 * Declares the suspend steps of sign-in. auth() yields the login challenge that phone or ESIA
 * login takes, and both the phone login and MFA submission return LoginParams. A consent challenge
 * is turned into an auth code by getAuthCode, which getToken then exchanges for tokens.
 */
package ru.briratec.superapp.domain.auth

import ru.briratec.superapp.data.net.auth.model.EsiaAuthLinkDto
import ru.briratec.superapp.domain.auth.model.AuthResult
import ru.briratec.superapp.domain.auth.model.AuthenticatorType
import ru.briratec.superapp.domain.auth.model.LoginParams
import ru.briratec.superapp.domain.auth.model.MfaChallenge
import ru.briratec.superapp.domain.auth.model.SubmitMfaParams

interface AuthDataSource {
    suspend fun auth(): String
    suspend fun loginPhone(loginChallenge: String, phone: String, deviceToken: String, deviceId: String, userAgent: String): LoginParams

    suspend fun loginEsia(loginChallenge: String): EsiaAuthLinkDto
    /**
     * subjectCode defaults to null, so callers may omit it.
     */
    suspend fun createMfaChallenge(
        authenticator: AuthenticatorType,
        mfaToken: String,
        subjectCode: String? = null
    ): MfaChallenge

    suspend fun submitMfaRequest(params: SubmitMfaParams): LoginParams

    suspend fun getAuthCode(consentChallenge: String): String

    suspend fun getToken(authCode: String): AuthResult

    suspend fun refreshToken(refreshToken: String): AuthResult
}
