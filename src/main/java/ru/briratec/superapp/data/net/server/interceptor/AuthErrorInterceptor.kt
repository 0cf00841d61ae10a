/*
 * Turns failed HTTP responses from the auth server into domain exceptions. handleResponse decodes
 * the peeked body once as SuperIdErrorDto to read its error type, then calls getException with the
 * matching DTO type. getException decodes the same text again as that type and maps its fields
 * into an AuthException, resolving authenticator names through resolve. A SerializationException
 * on the way, including one raised on purpose for an unresolvable MFA authenticator, becomes
 * NetworkException with status code, body and URL. The response is closed in every case, because
 * the thrown exception replaces it.
 */
package ru.briratec.superapp.data.net.server.interceptor

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.Response
import ru.briratec.superapp.data.net.common.error.CommonErrorDto
import ru.briratec.superapp.data.net.common.error.ErrorType
import ru.briratec.superapp.data.net.common.error.MfaInvalidCodeErrorDto
import ru.briratec.superapp.data.net.common.error.MfaOutdatedCodeErrorDto
import ru.briratec.superapp.data.net.common.error.MfaRequiredErrorDto
import ru.briratec.superapp.data.net.common.error.RejectedErrorDto
import ru.briratec.superapp.data.net.common.error.SuperIdErrorDto
import ru.briratec.superapp.data.net.server.NetworkUtils
import ru.briratec.superapp.domain.auth.model.AuthenticatorType
import ru.briratec.superapp.domain.exception.AuthException
import ru.briratec.superapp.domain.exception.IONetworkException
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

class AuthErrorInterceptor(
    private val json: Json,
) : BaseErrorInterceptor(json) {

    /**
     * Redirects and successes pass through; an error body is decoded by its `error` field into the
     * matching AuthException, which is thrown.
     */
    override fun handleResponse(response: Response): Response {
        // Codes below 400, such as 204 or 302, come back unchanged; any code from 400 up never
        // returns and always ends in a throw.
        if (response.code < 400) return response
        // A body that is not the expected JSON becomes NetworkException with the raw body.
        throw try {
            // peekBody copies at most PEEK_BODY_BUFFER_SIZE bytes without consuming the body, so
            // getException and the catch block can read it again; a longer body is cut off and may
            // then fail to decode.
            when (json.decodeFromString<SuperIdErrorDto>(response.peekBody(NetworkUtils.PEEK_BODY_BUFFER_SIZE).string()).getErrorType()) {
                ErrorType.MFA_REQUIRED -> getException<MfaRequiredErrorDto>(response)
                ErrorType.MFA_INVALID_CODE -> getException<MfaInvalidCodeErrorDto>(response)
                ErrorType.MFA_TOKEN_OUTDATED -> getException<MfaOutdatedCodeErrorDto>(response)
                ErrorType.MFA_TOKEN_REJECTED -> getException<RejectedErrorDto>(response)
                else -> getException<CommonErrorDto>(response)
            }
        } catch (e: SerializationException) {
            IONetworkException.NetworkException(
                statusCode = response.code,
                errorBody = response.peekBody(NetworkUtils.PEEK_BODY_BUFFER_SIZE).string(),
                domain = response.request.url.toString(),
            )
        } finally {
            // This runs after the exception to throw has been built, so the catch block's peek
            // happens before the body is closed.
            response.close()
        }
    }

    // Looks up the constant by its serial name, then by its own name, then by the upper snake case form.
    private fun resolve(authenticatorName: String): AuthenticatorType? {
        // The serial-name table is rebuilt by reflection on every call, and constants for which
        // findSerialNameValue gives null are left out of it.
        val authenticatorsSerialNames = AuthenticatorType::class.java.declaredFields
            .filter { it.isEnumConstant }
            .mapNotNull {
                val value = it.declaredAnnotations.findSerialNameValue()
                if (value != null) Pair(value, it.name) else null
            }
        // With no serial-name match, valueName is null and the valueName!! below throws inside
        // eval, so the lookup falls through to the next try.
        val valueName = authenticatorsSerialNames.find { it.first == authenticatorName }?.second
        // Any Exception, such as IllegalArgumentException from valueOf on an unknown name, becomes
        // null here.
        fun eval(run: () -> AuthenticatorType): AuthenticatorType? {
            return try {
                run()
            } catch (t: Exception) {
                null
            }
        }
        // The result is null only when all three lookups fail.
        return eval { AuthenticatorType.valueOf(valueName!!) }
            ?: eval { AuthenticatorType.valueOf(authenticatorName) }
            ?: eval { AuthenticatorType.valueOf(authenticatorName.camelToUpperSnakeCase()) }
    }

    private inline fun <reified T : SuperIdErrorDto> getException(response: Response): Exception {
        val content = response.peekBody(NetworkUtils.PEEK_BODY_BUFFER_SIZE).string()
        // The serializer for T is taken from the module, so a body missing T's required fields
        // throws SerializationException back to handleResponse.
        val dto = json.decodeFromString<T>(json.serializersModule.serializer(), content)

        return when (dto) {
            is MfaRequiredErrorDto -> {
                // Only the first listed authenticator is used. An empty list or an unknown value
                // is treated as an undecodable body, so it becomes NetworkException.
                val authenticator = dto.authenticators.firstOrNull()?.let { resolve(it) }
                    ?: throw SerializationException("Unknown ${AuthenticatorType::class.simpleName} value ${dto.authenticators.firstOrNull()}")
                AuthException.MfaRequiredException(
                    mfaToken = dto.mfaToken,
                    authenticator = authenticator,
                    subjects = dto.subjects?.map { it.toDomain() },
                )
            }
            is MfaInvalidCodeErrorDto -> {
                AuthException.MfaInvalidCodeException(
                    authenticator = dto.authenticator?.let {
                        // A null authenticator stays null, but an unknown one throws
                        // IllegalStateException, which is not a SerializationException and so
                        // escapes handleResponse instead of becoming NetworkException; the same
                        // holds in the next two branches.
                        resolve(it) ?: error("Unknown ${AuthenticatorType::class.simpleName} value $it")
                    },
                    attempts = dto.attempts,
                    attemptsMax = dto.attemptsMax,
                )
            }
            is MfaOutdatedCodeErrorDto -> {
                AuthException.MfaOutdatedCodeException(
                    authenticator = dto.authenticator?.let {
                        resolve(it) ?: error("Unknown ${AuthenticatorType::class.simpleName} value $it")
                    },
                )
            }
            is RejectedErrorDto -> {
                AuthException.RejectedException(
                    authenticator = dto.authenticator?.let {
                        resolve(it) ?: error("Unknown ${AuthenticatorType::class.simpleName} value $it")
                    },
                    retryTime = dto.retryTime?.let {
                        // An absent retryTime stays null; a present one is parsed in the
                        // origin_iso_date_time_zone format.
                        UtcDate.parseDate(it, UtcDate.DateParseFormat.origin_iso_date_time_zone)
                    },
                    retryTimeDuration = dto.retryTimeDuration,
                )
            }
            is CommonErrorDto -> {
                // Only the error type is kept from the body; no other field reaches the exception.
                AuthException.CommonException(
                    errorType = dto.getErrorType(),
                )
            }
            else -> {
                // Each of the five types handleResponse passes has its own branch above, so this
                // is reached only for some other T.
                IONetworkException.NetworkException(
                    statusCode = response.code,
                    errorBody = response.peekBody(NetworkUtils.PEEK_BODY_BUFFER_SIZE).string(),
                    domain = response.request.url.toString(),
                )
            }
        }
    }
}
