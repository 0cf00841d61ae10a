package ru.briratec.superapp.ui.common

import ru.briratec.superapp.domain.auth.model.MfaChallengeParams
import ru.briratec.superapp.domain.exception.AuthException

/**
 * Возвращает параметры MFA или NULL для дальнейшей обработки
 */
fun Throwable.getMfaChallengeParamsOrNull() =
    (this as? AuthException.MfaRequiredException)?.let {
        // Null unless the throwable is MfaRequiredException; its token, authenticator and subjects
        // are passed to the params in that order.
        MfaChallengeParams(
            it.mfaToken,
            it.authenticator,
            it.subjects,
        )
    }

/**
 * The same as [getMfaChallengeParamsOrNull], read as a property.
 */
val Throwable.mfaChallengeParamsOrNull: MfaChallengeParams?
    @JvmName("mfaChallengeParamsOrNull") get() = getMfaChallengeParamsOrNull()

/**
 * Возвращает нужный EXCEPTION или NULL для дальнейшей обработки
 */
@Suppress("unused")
fun Throwable.getRejectedException() =
    (this as? AuthException.RejectedException)

/**
 * Возвращает нужный EXCEPTION или NULL для дальнейшей обработки
 */
fun Throwable.getMfaOutdatedCodeException() =
    this as? AuthException.MfaOutdatedCodeException

/**
 * Возвращает нужный EXCEPTION или NULL для дальнейшей обработки
 */
fun Throwable.getMfaInvalidSmsCodeException() =
    this as? AuthException.MfaInvalidCodeException

/**
 * Возвращает нужный EXCEPTION или NULL для дальнейшей обработки
 */
fun Throwable.getAuthCommonException() =
    this as? AuthException.CommonException

/**
 * Возвращает нужный EXCEPTION или NULL для дальнейшей обработки
 */
fun Throwable.getMissingInstanceIdService() =
    this as? AuthException.MissingInstanceIdServiceException
