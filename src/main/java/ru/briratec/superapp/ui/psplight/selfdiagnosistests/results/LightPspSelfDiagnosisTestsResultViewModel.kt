/*
 * Loads the self-diagnosis test data for one PSP id and passes it to the screen through three
 * LiveData streams. load runs when the object is created and again on each retry. It sets Loading,
 * runs the use case in viewModelScope, publishes the results and then the whole data object, and
 * finally sets Content. Any exception thrown inside the coroutine reaches the handler, which sets
 * Error. The start-test button only logs an analytics event tagged with the shared PSP tag.
 */
package ru.briratec.superapp.ui.psplight.selfdiagnosistests.results

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.data.net.lightpsp.LightPspPspTagContainer
import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisTestData
import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisTestsResults
import ru.briratec.superapp.domain.lightpsp.selfdiagnosistests.GetSelfDiagnosisTestsDataUseCase
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.utils.extensions.asLiveData

class LightPspSelfDiagnosisTestsResultViewModel(
    private val pspId: String,
    private val getSelfDiagnosisTestsDataUseCase: GetSelfDiagnosisTestsDataUseCase
    ) : AppViewModel() {

    private val _contentState = MutableLiveData<LightPspSelfDiagnosisTestsResultsContentState>()
    val contentState: LiveData<LightPspSelfDiagnosisTestsResultsContentState> =
        _contentState.asLiveData()
    private val _testsResultsLiveData = MutableLiveData<LightPspSelfDiagnosisTestsResults>()
    val testsResultsLiveData: LiveData<LightPspSelfDiagnosisTestsResults> =
        _testsResultsLiveData.asLiveData()
    private val _testIntroAndStatusLiveData = MutableLiveData<LightPspSelfDiagnosisTestData>()
    val testIntroAndStatusLiveData: LiveData<LightPspSelfDiagnosisTestData> =
        _testIntroAndStatusLiveData.asLiveData()

    init {
        load()
    }

    fun onRetry() {
        load()
    }

    fun onSelfDiagnosisStartTestBtnClicked() {
        analyticsLog(AnalyticsEvent.AnalyticsEventSelfDiagnosisStartTestBtnClicked(LightPspPspTagContainer.pspTag))
    }

    private fun load() {
        // Loading is set synchronously before the coroutine starts, so a retry replaces a shown
        // Error state at once.
        _contentState.value = LightPspSelfDiagnosisTestsResultsContentState.Loading
        // Any failure while loading switches the screen to the error state
        val handler = CoroutineExceptionHandler { _, th ->
            _contentState.value = LightPspSelfDiagnosisTestsResultsContentState.Error(th)
        }
        viewModelScope.launch(handler) {
            // If getOrThrow throws, the lines after it are skipped and the handler sets Error, so
            // both data LiveData keep whatever they held before.
            val result = getSelfDiagnosisTestsDataUseCase.executeWithResult(pspId).getOrThrow()
            _testsResultsLiveData.value = result.results
            _testIntroAndStatusLiveData.value = result

            // Content is set only after both data LiveData have values, so observers that react to
            // Content can already read them.
            _contentState.value = LightPspSelfDiagnosisTestsResultsContentState.Content
        }
    }
}
