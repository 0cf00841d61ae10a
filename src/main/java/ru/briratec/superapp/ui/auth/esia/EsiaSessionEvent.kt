/*
 * The events the ESIA screen can receive: success, registration result, error type, the auth URL
 * to open, a locked user, or an MFA challenge.
 */
package ru.briratec.superapp.ui.auth.esia

import ru.briratec.superapp.domain.auth.model.EsiaAuthResult
import ru.briratec.superapp.domain.auth.model.MfaChallengeParams
import ru.briratec.superapp.domain.exception.AuthException

sealed class EsiaSessionEvent {
    object LoginSuccess : EsiaSessionEvent()

    data class AuthResult(val authResult: EsiaAuthResult, val isRegistration: Boolean) :
        EsiaSessionEvent()

    class Error(val errorType: EsiaErrorType) : EsiaSessionEvent()

    data class AuthUrl(val authUrl: String) : EsiaSessionEvent()

    data class UserLocked(val exception: AuthException.RejectedException) : EsiaSessionEvent()

    data class MfaRequired(val params: MfaChallengeParams) : EsiaSessionEvent()
}
