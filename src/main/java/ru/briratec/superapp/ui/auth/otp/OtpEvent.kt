/*
 * Models the outcomes of code entry and login as a sealed set of events, so a when over them can
 * be exhaustive.
 */
package ru.briratec.superapp.ui.auth.otp

import ru.briratec.superapp.domain.auth.model.MfaChallengeParams
import ru.briratec.superapp.domain.exception.AuthException

sealed class OtpEvent {
    object InvalidSmsCode : OtpEvent()
    data class Error(val throwable: Throwable) : OtpEvent()
    object LoginSuccess : OtpEvent()
    object MfaOutdatedCode : OtpEvent()
    /**
     * The lock timer is carried as text, not as a number.
     */
    data class RetryCodeLock(val timer: String) : OtpEvent()
    object RetryCodeUnlock : OtpEvent()
    data class UserLocked(val exception: AuthException.RejectedException) : OtpEvent()
    data class MfaRequired(val params: MfaChallengeParams) : OtpEvent()
}
