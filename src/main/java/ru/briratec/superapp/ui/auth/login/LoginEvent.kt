/*
 * Sealed set of login outcomes the screen reacts to, each carrying its challenge parameters or
 * causing exception, so a when over them can be exhaustive.
 */
package ru.briratec.superapp.ui.auth.login

import ru.briratec.superapp.domain.auth.model.MfaChallengeParams
import ru.briratec.superapp.domain.exception.AuthException

sealed class LoginEvent {
    data class MfaRequired(val params: MfaChallengeParams) : LoginEvent()
    /**
     * Holds no data, so one shared object serves every emission.
     */
    object OverrideEsiaAccount : LoginEvent()
    data class MissingInstanceIdServiceEvent(
        val exception: AuthException.MissingInstanceIdServiceException
    ) : LoginEvent()
    data class UserLocked(val exception: AuthException.RejectedException) : LoginEvent()
    data class Error(val throwable: Throwable) : LoginEvent()
}
