/*
 * Drives a passcode screen: it creates and confirms a new passcode, logs in by passcode or
 * biometry, and turns off biometry. Results reach the screen only as one-shot events posted to
 * eventLiveData. Any login attempt first raises a shared counter, which goes into the success or
 * failure analytics event and is cleared on success.
 */
package ru.briratec.superapp.ui.security.passcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.app.analytics.eventtypes.AnalyticsLoginType
import ru.briratec.superapp.domain.appprefs.AppPrefsManager
import ru.briratec.superapp.domain.exception.InvalidPasscodeException
import ru.briratec.superapp.domain.exception.NumberAttemptsInputException
import ru.briratec.superapp.domain.exception.SessionException
import ru.briratec.superapp.domain.session.SessionManager
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.Event
import ru.briratec.superapp.ui.utils.extensions.launch
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.postEvent

class PasscodeViewModel(
    private val sessionManager: SessionManager,
    private val appPrefsManager: AppPrefsManager,
    private val newPasscode: String? = null,
    private val enableUserLock: Boolean
) : AppViewModel() {

    private val _eventLiveData = MutableLiveData<Event<PasscodeEvent>>()
    val eventLiveData: LiveData<Event<PasscodeEvent>> = _eventLiveData.asLiveData()

    private val _isBiometryEnabled = MutableLiveData<Boolean>()
    val isBiometryEnabled: LiveData<Boolean> = _isBiometryEnabled.asLiveData()

    /**
     * The passcode and biometry logins share this counter, and a failure never resets it, so it
     * counts the tries since the last successful login.
     */
    private var loginAttempts = 0

    init {
        // Posted once at construction, so later preference changes show only if the screen asks
        // again, for example through onRequestBiometryState.
        _isBiometryEnabled.postValue(appPrefsManager.isBiometryEnabled)
    }

    fun onCreateNewPasscode(passcode: String) {
        _eventLiveData.postEvent(PasscodeEvent.Created(passcode))
    }

    fun onSaveNewPasscode(passcodeRepeat: String) {
        // The repeat is checked against the passcode given at construction; when that is null (the
        // default), any repeat mismatches and yields InvalidPasscode.
        if (newPasscode != passcodeRepeat) {
            _eventLiveData.postEvent(PasscodeEvent.InvalidPasscode)
            return
        }

        viewModelScope.launch({}) {
            sessionManager.setNewPasscode(passcodeRepeat)
                .onSuccess { _eventLiveData.postEvent(PasscodeEvent.Saved) }
        }
    }

    fun onLogin(passcode: String) {
        viewModelScope.launch({}) {
            (++loginAttempts).let { sessionManager.loginByPasscode(passcode, enableUserLock).onSuccess { session ->
                analyticsLog(AnalyticsEvent.AnalyticsEventAuthLoginSuccess(AnalyticsLoginType.PIN_CODE, loginAttempts))
                loginAttempts = 0
                _eventLiveData.postEvent(PasscodeEvent.Login)
            } }
                .onFailure { it.handleError() }
        }
    }

    fun onBiometryLogin() {
        viewModelScope.launch({}) {
            // Post-increment still raises the field before the call, and analytics reads the
            // field, so the logged count matches the passcode path.
            loginAttempts++.let { sessionManager.loginByBiometry().onSuccess { session ->
                analyticsLog(AnalyticsEvent.AnalyticsEventAuthLoginSuccess(AnalyticsLoginType.TOUCH_ID, loginAttempts))
                loginAttempts = 0
                _eventLiveData.postEvent(PasscodeEvent.Login)
            } }
                .onFailure {
                    analyticsLog(AnalyticsEvent.AnalyticsEventAuthLoginFailed(AnalyticsLoginType.TOUCH_ID, loginAttempts))
                    _eventLiveData.postEvent(PasscodeEvent.InvalidBiometry)
                }
        }
    }

    fun onRequestBiometryState() {
        // When the flag is unset, nothing is posted and the screen gets no event.
        if (appPrefsManager.isBiometryChanged) {
            _eventLiveData.postEvent(PasscodeEvent.NeedUpdateBiometryPrefsInApp)
        }
    }

    fun onBiometryDisable() {
        viewModelScope.launch({}) {
            sessionManager.enableBiometry(false)
        }
    }

    /**
     * Only passcode logins use this, so each failure is logged as a PIN_CODE attempt with the
     * current count. SessionException and any unknown error both become InternalError.
     */
    private fun Throwable.handleError() {
        analyticsLog(AnalyticsEvent.AnalyticsEventAuthLoginFailed(AnalyticsLoginType.PIN_CODE, loginAttempts))
        when (this) {
            is NumberAttemptsInputException -> PasscodeEvent.UserLocked(blockingTime)
            is InvalidPasscodeException -> PasscodeEvent.InvalidPasscode
            is SessionException -> PasscodeEvent.InternalError(this)
            else -> PasscodeEvent.InternalError(this)
        }.let(_eventLiveData::postEvent)
    }
}
