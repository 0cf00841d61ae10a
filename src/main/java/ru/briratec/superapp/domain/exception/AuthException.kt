/*
 * Sealed hierarchy of authentication failures built on IOException, so they can travel through
 * I/O-style call paths and be matched exhaustively with when. Variants carry either a general
 * ErrorType, MFA challenge data (token, authenticator, subjects), code-attempt counts, or retry
 * information after a rejection.
 */
package ru.briratec.superapp.domain.exception

import java.io.IOException
import ru.briratec.superapp.data.net.common.error.ErrorType
import ru.briratec.superapp.domain.auth.model.AuthenticatorType
import ru.briratec.superapp.domain.auth.model.MfaSubject
import ru.briratec.superapp.ui.utils.UtcDate

sealed class AuthException : IOException() {

    data class CommonException(val errorType: ErrorType) : AuthException()

    data class MissingInstanceIdServiceException(val errorType: ErrorType) : AuthException()

    data class MfaRequiredException(
        val mfaToken: String,
        val authenticator: AuthenticatorType,
        val subjects: List<MfaSubject>?
    ) : AuthException()

    data class MfaInvalidCodeException(
        val authenticator: AuthenticatorType?,
        val attempts: Int? = null,
        val attemptsMax: Int? = null
    ) : AuthException() {

        /**
         * The message is the data-class toString, so logs show the authenticator and attempt
         * counts; other variants keep the null message of IOException's no-argument constructor.
         */
        override val message: String
            get() = toString()
    }

    data class MfaOutdatedCodeException(
        val authenticator: AuthenticatorType?
    ) : AuthException()

    data class RejectedException(
        val authenticator: AuthenticatorType?,
        val retryTime: UtcDate?,
        val retryTimeDuration: Int?
    ) : AuthException() {
        /**
         * Only retryTimeDuration is used, widened to Long, and retryTime is ignored; for example,
         * 30 gives 30L and null gives 0L.
         */
        fun getRetryTimeLeft(): Long {
            return retryTimeDuration?.toLong() ?: 0L
        }
    }
}
