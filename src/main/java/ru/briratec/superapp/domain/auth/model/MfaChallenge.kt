/*
 * Describes one MFA challenge with its authenticator, binding method and code, plus optional
 * subject, retry and meta data.
 */
package ru.briratec.superapp.domain.auth.model

import ru.briratec.superapp.ui.utils.UtcDate

data class MfaChallenge(
    val authenticator: AuthenticatorType,
    val bindingMethod: MfaBindingMethod,
    val code: String,
    val subject: String?,
    val retryTime: UtcDate?,
    val retryTimeDuration: Int?,
    val meta: MfaChallengeMeta?
) {
    /**
     * Widens retryTimeDuration to Long, so 30 gives 30L, and falls back to 0 when it is null;
     * retryTime is not used.
     */
    val retryTimeLeft: Long
        get() = retryTimeDuration?.toLong() ?: 0
}
