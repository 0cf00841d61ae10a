/*
 * Closed set of outcomes a passcode screen handles; variants that need data carry it, such as the
 * created passcode, the error cause or the lock time.
 */
package ru.briratec.superapp.ui.security.passcode

sealed class PasscodeEvent {

    object NeedUpdateBiometryPrefsInApp : PasscodeEvent()

    object InvalidPasscode : PasscodeEvent()

    data class Created(val passcode: String) : PasscodeEvent()

    object Saved : PasscodeEvent()

    object Login : PasscodeEvent()

    data class InternalError(val throwable: Throwable) : PasscodeEvent()

    object InvalidBiometry : PasscodeEvent()

    data class UserLocked(val blockingTime: Long) : PasscodeEvent()
}
