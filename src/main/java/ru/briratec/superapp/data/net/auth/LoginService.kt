/*
 * Retrofit calls for the login steps: phone login against a login challenge, MFA submission and
 * challenge creation, consent lookup and the ESIA auth link. Several calls carry IsSensitive from
 * the Sentry retrofit logging package; the others do not.
 */
package ru.briratec.superapp.data.net.auth

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import ru.briratec.app.logs.senders.sentry.retrofit.IsSensitive
import ru.briratec.superapp.data.net.auth.model.EsiaAuthLinkDto
import ru.briratec.superapp.data.net.auth.model.LoginParamsDto
import ru.briratec.superapp.data.net.auth.model.LoginPhoneRequestDto
import ru.briratec.superapp.data.net.auth.model.MfaChallengeDto
import ru.briratec.superapp.data.net.auth.model.MfaChallengeRequestDto
import ru.briratec.superapp.data.net.auth.model.SubmitMfaParamsDto

interface LoginService {
    @POST("api/v1/security/login")
    @IsSensitive
    suspend fun loginPhone(
        @Query("login_challenge") loginChallenge: String,
        @Body requestParams: LoginPhoneRequestDto,
    ): LoginParamsDto

    /**
     * submitMfa and submitMfaUserData post to the same path. The body subtype decides the payload
     * shape, and only this default variant is tagged IsSensitive.
     */
    @POST("api/v1/security/mfa")
    @IsSensitive
    suspend fun submitMfa(
        @Body requestParams: SubmitMfaParamsDto.DefaultMfaParamsDto
    ): LoginParamsDto

    @POST("api/v1/security/mfa")
    suspend fun submitMfaUserData(
        @Body requestParams: SubmitMfaParamsDto.UserParamsDto
    ): LoginParamsDto

    @POST("api/v1/security/mfa/challenge")
    suspend fun createMfaChallenge(
        @Body requestParams: MfaChallengeRequestDto,
    ): MfaChallengeDto

    /**
     * Declared to return a plain String rather than a DTO, so callers must interpret the body
     * themselves.
     */
    @GET("api/v1/security/consent")
    @IsSensitive
    suspend fun getAvailableConsent(
        @Query("consent_challenge") consentChallenge: String,
    ): String

    @GET("api/v1/esia/auth-form")
    suspend fun loginEsia(
        @Query("login_challenge") loginChallenge: String,
    ): EsiaAuthLinkDto
}
