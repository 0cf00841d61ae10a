/*
 * Loads the terms of use through the use case and publishes every stage as one AgreementState
 * through read-only LiveData. Loading starts when the view model is created and again on every
 * onLoad call.
 */
package ru.briratec.superapp.ui.profile.agreement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.briratec.superapp.domain.terms.GetTermsUseCase
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.utils.extensions.asLiveData

class AgreementViewModel(
    private val getTermsUseCase: GetTermsUseCase
) : AppViewModel() {

    /**
     * Starts as loading, so a first observer sees progress before the coroutine runs.
     */
    private val _stateLiveData = MutableLiveData(
        AgreementState(
            isLoading = true,
        )
    )

    val stateLiveData: LiveData<AgreementState> = _stateLiveData.asLiveData()

    init {
        onLoad()
    }

    fun onLoad() {
        viewModelScope.launch {
            with(_stateLiveData) {
                postValue(
                    AgreementState(
                        isLoading = true,
                    )
                )
                // Each outcome replaces the whole state, which drops any terms or error left from
                // an earlier attempt.
                val result = getTermsUseCase.executeWithResult(Unit)
                result.onSuccess { termsOfUse ->
                    value = AgreementState(
                        isLoading = false,
                        termsOfUse = termsOfUse,
                    )
                }
                result.onFailure { error ->
                    value = AgreementState(
                        isLoading = false,
                        error = error,
                    )
                }
            }
        }
    }
}
