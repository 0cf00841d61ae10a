/*
 * Loads the health indicators for one PSP when created and again on refresh, and submits edited
 * indicators, exposing the results through read-only LiveData. Loading and sending share one
 * ContentState stream: each sets Loading first, then Content on success or Error with the caught
 * exception. Loaded data goes to healthIndicatorsLiveData, and the Boolean returned by a send goes
 * to sendHealthIndicatorsResultLiveData. A save analytics event tagged with pspInfo.tag is logged
 * only after a send succeeds. Load and send launch separate coroutines that write the same content
 * state, so the one that finishes last decides what is shown.
 */
package ru.briratec.superapp.ui.psplight.dashboard.healthindicators

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.domain.lightpsp.healthindicators.GetLightPspHealthIndicatorsUseCase
import ru.briratec.superapp.domain.lightpsp.healthindicators.SendLightPspHealthIndicatorsUseCase
import ru.briratec.superapp.domain.lightpsp.model.LightPspHealthIndicatorsData
import ru.briratec.superapp.domain.psp.model.PspInfo
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.utils.extensions.asLiveData

class LightPspHealthIndicatorsViewModel(
    private val pspInfo: PspInfo,
    private val getLightPspHealthIndicatorsUseCase: GetLightPspHealthIndicatorsUseCase,
    private val sendLightPspHealthIndicatorsUseCase: SendLightPspHealthIndicatorsUseCase,
) : AppViewModel() {
    /**
     * Starts as Loading because init begins a load at once, so observers never see an empty state
     * first.
     */
    private val _contentStateData = MutableLiveData<ContentState>(ContentState.Loading)
    val contentStateData: LiveData<ContentState> = _contentStateData.asLiveData()

    private val _healthIndicatorsLiveData = MutableLiveData<LightPspHealthIndicatorsData>()
    val healthIndicatorsLiveData =
        _healthIndicatorsLiveData.asLiveData()

    private val _sendHealthIndicatorsResultLiveData = MutableLiveData<Boolean>()
    val sendHealthIndicatorsResultLiveData =
        _sendHealthIndicatorsResultLiveData.asLiveData()


    init {
        loadHealthIndicatorsData()
    }

    fun onRefresh() {
        loadHealthIndicatorsData()
    }

    private fun loadHealthIndicatorsData() {
        viewModelScope.launch {
            try {
                _contentStateData.value = ContentState.Loading
                // getOrThrow turns a failed result into an exception, which the catch maps to
                // Error; on failure the previously loaded data stays in place.
                _healthIndicatorsLiveData.value =
                    getLightPspHealthIndicatorsUseCase.executeWithResult(Unit).getOrThrow()
                _contentStateData.value = ContentState.Content
            } catch (e: Exception) {
                _contentStateData.value = ContentState.Error(e)
            }
        }
    }

    fun sendHealthIndicators(healthIndicatorsData: LightPspHealthIndicatorsData) {
        viewModelScope.launch {
            try {
                _contentStateData.value = ContentState.Loading
                // A false result is stored and still leads to Content; only a failed result
                // reaches the catch and skips the analytics call.
                _sendHealthIndicatorsResultLiveData.value =
                    sendLightPspHealthIndicatorsUseCase.executeWithResult(healthIndicatorsData).getOrThrow()
                analyticsLog(AnalyticsEvent.AnalyticsEventPspHealthIndexSaved(pspInfo.tag))
                _contentStateData.value = ContentState.Content
            } catch (e: Exception) {
                _contentStateData.value = ContentState.Error(e)
            }
        }
    }
}
