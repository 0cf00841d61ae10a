package ru.briratec.superapp.data.net.auth

import kotlinx.serialization.json.Json
import ru.briratec.superapp.data.net.auth.model.AuthenticatorTypeDto
import ru.briratec.superapp.data.net.auth.model.EsiaAuthLinkDto
import ru.briratec.superapp.data.net.auth.model.LoginPhoneRequestDto
import ru.briratec.superapp.data.net.auth.model.MfaChallengeRequestDto
import ru.briratec.superapp.data.net.auth.model.SubmitMfaParamsDto
import ru.briratec.superapp.domain.appprefs.AppPrefsDataSource
import ru.briratec.superapp.domain.auth.AuthDataSource
import ru.briratec.superapp.domain.auth.model.AuthResult
import ru.briratec.superapp.domain.auth.model.AuthenticatorType
import ru.briratec.superapp.domain.auth.model.LoginParams
import ru.briratec.superapp.domain.auth.model.MfaChallenge
import ru.briratec.superapp.domain.auth.model.SubmitMfaParams
import ru.briratec.superapp.domain.exception.IONetworkException

internal class AuthDataSourceImpl(
    private val loginService: LoginService,
    private val oAuth2Service: OAuth2Service,
    private val appPrefsDataSource: AppPrefsDataSource,
    private val json: Json
) : AuthDataSource {

    /**
     * One instance serves the whole data source; here it is used only to produce the state and
     * nonce values for authInitialization.
     */
    private val authenticator = Authenticator()

    /**
     * State and nonce each come from their own generateSha256Hash call. clientId is read
     * from the prefs on every call, not cached.
     */
    override suspend fun auth(): String =
        oAuth2Service.authInitialization(
            clientId = appPrefsDataSource.apiSettings.clientId,
            state = authenticator.generateSha256Hash(),
            nonce = authenticator.generateSha256Hash()
        )

    override suspend fun getToken(authCode: String): AuthResult {
        val clientId = appPrefsDataSource.apiSettings.clientId
        return oAuth2Service.getToken(
            clientId = clientId,
            code = authCode
        ).toDomain(json)
    }

    override suspend fun refreshToken(refreshToken: String): AuthResult {
        // A 400 from the refresh call becomes SessionExpiredException, so callers can treat a
        // rejected refresh token as an ended session. For example, status 401 rethrows the
        // original exception, while 400 throws SessionExpiredException(400). Exceptions that are
        // not NetworkException pass through untouched.
        return try {
            val clientId = appPrefsDataSource.apiSettings.clientId
            oAuth2Service.refreshToken(clientId, refreshToken).toDomain(json)
        } catch (e: IONetworkException.NetworkException) {
            if (e.statusCode == 400)
                throw IONetworkException.SessionExpiredException(400)
            else
                throw e
        }
    }

    /**
     * The phone and device fields go into one request body, and loginChallenge is passed as a
     * separate argument.
     */
    override suspend fun loginPhone(
        loginChallenge: String,
        phone: String,
        deviceToken: String,
        deviceId: String,
        userAgent: String
    ): LoginParams =
        loginService.loginPhone(
            loginChallenge = loginChallenge,
            requestParams = LoginPhoneRequestDto(
                phone = phone,
                deviceToken = deviceToken,
                deviceId = deviceId,
                userAgent = userAgent
            )
        ).toDomain()

    /**
     * Unlike the other methods, this returns the DTO as received, with no domain mapping.
     */
    override suspend fun loginEsia(loginChallenge: String): EsiaAuthLinkDto =
        loginService.loginEsia(loginChallenge)

    /**
     * Inside this method, the authenticator parameter shadows the Authenticator field. subjectCode
     * may be null and is forwarded as is.
     */
    override suspend fun createMfaChallenge(
        authenticator: AuthenticatorType,
        mfaToken: String,
        subjectCode: String?
    ): MfaChallenge =
        loginService.createMfaChallenge(
            requestParams = MfaChallengeRequestDto(
                authenticator = AuthenticatorTypeDto.fromDomain(authenticator),
                mfaToken = mfaToken,
                subjectCode = subjectCode
            )
        ).toDomain()

    override suspend fun submitMfaRequest(params: SubmitMfaParams): LoginParams =
        when (params) {
            is SubmitMfaParams.DefaultMfaParams -> {
                loginService.submitMfa(
                    requestParams = SubmitMfaParamsDto.DefaultMfaParamsDto.fromDomain(
                        params = params
                    )
                )
            }
            is SubmitMfaParams.UserDataMfaParams -> {
                loginService.submitMfaUserData(
                    requestParams = SubmitMfaParamsDto.UserParamsDto.fromDomain(
                        params = params
                    )
                )
            }
        }.toDomain()

    /**
     * Returns the service's string result directly, with no prefs lookup.
     */
    override suspend fun getAuthCode(consentChallenge: String): String =
        loginService.getAvailableConsent(
            consentChallenge = consentChallenge
        )
}
