/*
 * Drives a terms-of-use consent screen. On creation it loads the terms and exposes a loading,
 * loaded or error state, keeping the terms for a dialog. On confirmation it runs a three-step
 * chain in order: create a challenge, submit it, then finalize. Each step feeds the next: the
 * challenge supplies the authenticator and code, and the submit result supplies the consent
 * challenge. A failure at any step stops the chain and becomes a one-off event, while a separate
 * progress flag is set for as long as the chain runs.
 */
package ru.briratec.superapp.ui.auth.agreements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ru.briratec.superapp.domain.auth.CreateMfaChallengeUseCase
import ru.briratec.superapp.domain.auth.GetTokensUseCase
import ru.briratec.superapp.domain.auth.SubmitMfaUseCase
import ru.briratec.superapp.domain.auth.model.MfaChallengeParams
import ru.briratec.superapp.domain.auth.model.SubmitMfaParams
import ru.briratec.superapp.domain.terms.GetTermsUseCase
import ru.briratec.superapp.domain.terms.TermsOfUse
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.Event
import ru.briratec.superapp.ui.common.getMfaChallengeParamsOrNull
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.postEvent

class AgreementsViewModel(
    private val params: MfaChallengeParams,
    private val createMfaChallengeUseCase: CreateMfaChallengeUseCase,
    private val submitMfaUseCase: SubmitMfaUseCase,
    private val finalizeUseCase: GetTokensUseCase,
    private val getTermsUseCase: GetTermsUseCase,
) : AppViewModel() {

    private companion object {
        const val BINDING_CODE = "terms"
    }

    /**
     * Starts in the loading state, which matches the onLoad call made from init.
     */
    private val _stateLiveData = MutableLiveData(AgreementsState(true))
    /**
     * Stays null until a terms load succeeds; onShowTerms does nothing while it is null.
     */
    private var termsOfUse: TermsOfUse? = null

    val stateLiveData: LiveData<AgreementsState> = _stateLiveData.asLiveData()

    private val _eventLiveData = MutableLiveData<Event<AgreementsEvent>>()
    val eventLiveData: LiveData<Event<AgreementsEvent>> = _eventLiveData.asLiveData()

    private val _isSendingProgress = MutableLiveData<Boolean>()
    val isSendingProgress: LiveData<Boolean> = _isSendingProgress.asLiveData()

    init {
        onLoad()
    }

    fun onLoad() {
        viewModelScope.launch {
            // Resets to loading so that a retry after an error shows progress again.
            _stateLiveData.value = AgreementsState(true)
            getTermsUseCase
                .executeWithResult(Unit)
                .onSuccess {
                    termsOfUse = it
                    _stateLiveData.value = AgreementsState(false)
                }
                .onFailure {
                    _stateLiveData.value = AgreementsState(error = it)
                }
        }
    }

    fun onNext() {
        // Set before the coroutine starts, so the UI shows progress at once.
        _isSendingProgress.postValue(true)
        viewModelScope.launch(coroutineExceptionHandler()) {
            // getOrThrow turns a failed result into an exception, which skips the later steps and
            // reaches the exception handler.
            val challengeResult = createMfaChallengeUseCase.executeWithResult(params).getOrThrow()

            val result = submitMfaUseCase
                .executeWithResult(
                    SubmitMfaParams.DefaultMfaParams(
                        authenticator = challengeResult.authenticator,
                        mfaToken = params.mfaToken,
                        bindingCode = BINDING_CODE,
                        code = challengeResult.code,
                    )
                )
                .getOrThrow()

            // Finalizes with the consent challenge returned by the submit step.
            finalizeUseCase.executeWithResult(result.consentChallenge).getOrThrow()

            // Reached only when all three steps succeed.
            _eventLiveData.postEvent(AgreementsEvent.Success)
        }.invokeOnCompletion {
            _isSendingProgress.postValue(false)
        }
    }

    fun onShowTerms() {
        // Returns silently while the terms are still loading or failed to load.
        val terms = termsOfUse ?: return
        _eventLiveData.postEvent(AgreementsEvent.OpenAgreementsDialog(terms))
    }

    // Routes failures to an MFA request when the error carries challenge params, otherwise to a generic error
    private fun coroutineExceptionHandler() = CoroutineExceptionHandler { _, exception ->
        val mfaParams = exception.getMfaChallengeParamsOrNull()
        if (mfaParams != null) {
            _eventLiveData.postEvent(AgreementsEvent.MfaRequired(mfaParams))
        } else {
            _eventLiveData.postEvent(AgreementsEvent.Error(exception))
        }
    }
}
