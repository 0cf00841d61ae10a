/*
 * Runs a one-time-code sign-in step. On creation it requests an MFA challenge, shows the returned
 * masked subject and starts a retry countdown. Submitting a code sends it along with the challenge
 * and MFA token, then exchanges the resulting consent challenge for tokens. Outcomes and failures
 * reach the UI as one-shot events on eventLiveData, while isOtpRequest and isOtpSubmit flag work
 * in progress. The host must forward pause and resume so the countdown follows the screen.
 */
package ru.briratec.superapp.ui.auth.otp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ru.briratec.superapp.domain.auth.CreateMfaChallengeUseCase
import ru.briratec.superapp.domain.auth.GetTokensUseCase
import ru.briratec.superapp.domain.auth.SubmitMfaUseCase
import ru.briratec.superapp.domain.auth.model.MfaChallenge
import ru.briratec.superapp.domain.auth.model.MfaChallengeParams
import ru.briratec.superapp.domain.auth.model.SubmitMfaParams
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.Event
import ru.briratec.superapp.ui.common.getMfaChallengeParamsOrNull
import ru.briratec.superapp.ui.common.getMfaInvalidSmsCodeException
import ru.briratec.superapp.ui.common.getMfaOutdatedCodeException
import ru.briratec.superapp.ui.common.getRejectedException
import ru.briratec.superapp.ui.common.timer.AbstractCountDownTimer
import ru.briratec.superapp.ui.common.timer.CountDownTimer
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.postEvent

class OtpViewModel(
    private val params: MfaChallengeParams,
    private val createMfaChallengeUseCase: CreateMfaChallengeUseCase,
    private val submitMfaUseCase: SubmitMfaUseCase,
    private val getTokensUseCase: GetTokensUseCase
) : AppViewModel() {

    /**
     * Null until a request succeeds, and each later successful request replaces it; submitOtp
     * needs it.
     */
    private var mfaChallenge: MfaChallenge? = null

    /**
     * Ticks deliver the remaining time as a string that locks resending; finishing unlocks it.
     */
    private var timer: AbstractCountDownTimer<String> = CountDownTimer(::onTimerTick, ::onTimerFinish)

    private val _eventLiveData = MutableLiveData<Event<OtpEvent>>()
    val eventLiveData = _eventLiveData.asLiveData()

    private val _maskedPhoneLiveData = MutableLiveData<String>()
    val maskedPhoneLiveData = _maskedPhoneLiveData.asLiveData()

    private val _isOtpRequest = MutableLiveData<Boolean>()
    val isOtpRequest = _isOtpRequest.asLiveData()

    private val _isOtpSubmit = MutableLiveData<Boolean>()
    val isOtpSubmit = _isOtpSubmit.asLiveData()

    init {
        requestOtp()
    }

    fun requestOtp() {
        viewModelScope.launch {
            _isOtpRequest.postValue(true)
            createMfaChallengeUseCase.executeWithResult(params).onSuccess { data ->
                mfaChallenge = data

                mfaChallenge?.subject?.let { _maskedPhoneLiveData.postValue(it) }
                // Starts the countdown from the challenge's retryTimeLeft after each successful
                // request.
                mfaChallenge?.let { timer.start(it.retryTimeLeft) }
            }.onFailure(::handleError)
            // Reached after both success and failure, because a failure is handled in onFailure
            // rather than thrown.
            _isOtpRequest.postValue(false)
        }
    }

    fun submitOtp(otp: String) {
        // With no challenge yet, the call does nothing, not even setting the progress flag.
        val challenge = mfaChallenge ?: return

        _isOtpSubmit.postValue(true)

        viewModelScope.launch(coroutineExceptionHandler()) {
            val submitParams = SubmitMfaParams.DefaultMfaParams(
                challenge.authenticator,
                params.mfaToken,
                otp,
                challenge.code
            )

            // getOrThrow turns a failed step into an exception that skips the remaining steps and
            // goes to handleError through the handler, so tokens are requested only after
            // submission succeeds.
            val loginParams = submitMfaUseCase.executeWithResult(submitParams).getOrThrow()

            getTokensUseCase.executeWithResult(loginParams.consentChallenge).getOrThrow()

            _eventLiveData.postEvent(OtpEvent.LoginSuccess)
        }.invokeOnCompletion {
            // Runs whether the job succeeded, failed or was cancelled, so the flag is always
            // cleared.
            _isOtpSubmit.postValue(false)
        }
    }

    fun onPause() {
        timer.pause()
    }

    fun onResume() {
        timer.resume()
    }

    override fun onCleared() {
        timer.stop()
        super.onCleared()
    }

    internal fun onTimerTick(elapsedTime: String) {
        _eventLiveData.postEvent(OtpEvent.RetryCodeLock(elapsedTime))
    }

    internal fun onTimerFinish() {
        _eventLiveData.postEvent(OtpEvent.RetryCodeUnlock)
    }

    internal fun handleError(throwable: Throwable) {
        // Checks rejected user, required MFA, invalid SMS code and outdated code in that order,
        // and falls back to a generic Error event.
        throwable.getRejectedException()
            ?.let { _eventLiveData.postEvent(OtpEvent.UserLocked(it)) }
            ?: throwable.getMfaChallengeParamsOrNull()
                ?.let { _eventLiveData.postEvent(OtpEvent.MfaRequired(it)) }
            ?: throwable.getMfaInvalidSmsCodeException()
                ?.let { _eventLiveData.postEvent(OtpEvent.InvalidSmsCode) }
            ?: throwable.getMfaOutdatedCodeException()
                ?.let { _eventLiveData.postEvent(OtpEvent.MfaOutdatedCode) }
            ?: _eventLiveData.postEvent(OtpEvent.Error(throwable))
    }

    /**
     * A fresh handler for each launch that routes uncaught failures in submitOtp to handleError.
     */
    private fun coroutineExceptionHandler() =
        CoroutineExceptionHandler { _, throwable ->
            handleError(throwable)
        }
}
