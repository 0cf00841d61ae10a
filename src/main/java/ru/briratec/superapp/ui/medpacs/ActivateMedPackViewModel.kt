/*
 * Drives a med pack certificate activation screen through one observable activation state. The
 * state starts as in-progress or idle, depending on a constructor flag. activateCertificate sets
 * loading and runs activation. On success it reads feature toggles and refreshes the med pack
 * screen state, then picks between activated and still in progress and logs an analytics event.
 * Failures end in an error state, and clearState returns to idle.
 */
package ru.briratec.superapp.ui.medpacs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.domain.featuretoggle.GetFeatureTogglesUseCase
import ru.briratec.superapp.domain.featuretoggle.model.FeatureToggleCode
import ru.briratec.superapp.domain.medpacs.ActivateMedPackUseCase
import ru.briratec.superapp.domain.medpacs.UpdateMedPackScreenStateUseCase
import ru.briratec.superapp.domain.medpacs.model.CertificateInfo
import ru.briratec.superapp.domain.medpacs.model.MedPackOnboardingInfo
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.medpacs.model.ActivationState
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.launch

class ActivateMedPackViewModel(
    isActivationInProgress: Boolean,
    private val getFeatureTogglesUseCase: GetFeatureTogglesUseCase,
    private val updateMedPackScreenStateUseCase: UpdateMedPackScreenStateUseCase,
    private val activateMedPackUseCase: ActivateMedPackUseCase
) : AppViewModel() {

    private val _activationStateLiveData = MutableLiveData<ActivationState>(
        if (isActivationInProgress) {
            // No screen response exists yet at construction, so the in-progress state carries
            // null.
            ActivationState.ActivationInProgress(null)
        } else {
            ActivationState.Idle
        }
    )

    val activationStateLiveData: LiveData<ActivationState> = _activationStateLiveData.asLiveData()
    private var activateMedPackJob: Job? = null

    fun activateCertificate(certificate: String) {
        _activationStateLiveData.value = ActivationState.Loading
        // A newer call cancels the earlier activation job, so only the latest certificate's
        // outcome is written to the state.
        activateMedPackJob?.cancel()
        // The handler given to launch writes an error state with no detail.
        activateMedPackJob = viewModelScope.launch(
            handler = {
                _activationStateLiveData.value = ActivationState.Error(null)
            }
        ) {
            val result = activateMedPackUseCase.execute(CertificateInfo(certificate))
            // An unsuccessful activation stops here, so the toggles and screen state are not
            // fetched and no analytics event is logged.
            if (!result.success) {
                _activationStateLiveData.value = ActivationState.Error(result.error)
                return@launch
            }

            val featureToggles = getFeatureTogglesUseCase.execute(Unit)
            val response = updateMedPackScreenStateUseCase.execute(
                MedPackOnboardingInfo(
                    featureToggleOn = featureToggles.isAvailable(
                        FeatureToggleCode.MED_PACKS_B2B
                    )
                )
            )
            // Only the first list item decides the state: an empty list gives Activated, and a
            // first item flagged in progress gives ActivationInProgress.
            val firstMedPack = response.list.firstOrNull()
            _activationStateLiveData.value = if (firstMedPack != null && firstMedPack.isActivationInProgress) {
                ActivationState.ActivationInProgress(response)
            } else {
                ActivationState.Activated(response)
            }
            // This is reached only when activation succeeded and the screen state was refreshed.
            analyticsLog(AnalyticsEvent.AnalyticsEventMedPackActivated())
        }
    }

    fun clearState() {
        _activationStateLiveData.value = ActivationState.Idle
    }
}
