/*
 * Loads the list of PSP programs and exposes it with a loading state, reloads it on retry or when
 * a PspList update event arrives, and logs an analytics event on each tap. The init block starts
 * the first load and the event subscription. Each load goes through Loading and then ends in
 * Content, Empty or Error.
 */
package ru.briratec.superapp.ui.psp.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.domain.appprefs.AppPrefsManager
import ru.briratec.superapp.domain.events.ObserveUpdatingEventsUseCase
import ru.briratec.superapp.domain.events.UpdatingEvent
import ru.briratec.superapp.domain.featuretoggle.GetFeatureTogglesUseCase
import ru.briratec.superapp.domain.featuretoggle.model.FeatureToggleCode
import ru.briratec.superapp.domain.psp.model.PspRealizationType
import ru.briratec.superapp.domain.psp.nativerealization.GetCustomPspProgramsUseCase
import ru.briratec.superapp.domain.psp.nativerealization.GetNewPspNativeListUseCase
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.psp.list.model.PspInfoUi
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.launch

class PspListViewModel(
    private val getFeatureTogglesUseCase: GetFeatureTogglesUseCase,
    private val getCustomPspProgramsUseCase: GetCustomPspProgramsUseCase,
    private val getNewPspNativeListUseCase: GetNewPspNativeListUseCase,
    private val observeUpdatingEventsUseCase: ObserveUpdatingEventsUseCase,
    private val appPrefsManager: AppPrefsManager
) : AppViewModel() {

    /**
     * Points to the load that is running now, so that loadData can refuse to start a second one.
     */
    private var loadPspJob: Job? = null

    private val _pspListLiveData: MutableLiveData<List<PspInfoUi>> = MutableLiveData()
    val pspListLiveData: LiveData<List<PspInfoUi>> = _pspListLiveData.asLiveData()

    /**
     * Starts as Loading, so the screen shows a loader before the first coroutine has run.
     */
    private val _stateLiveData = MutableLiveData<ContentState>(ContentState.Loading)
    val stateLiveData: LiveData<ContentState> = _stateLiveData.asLiveData()

    init {
        loadData()
        subscribeUpdatingPspList()
    }

    fun onRetry() {
        loadData()
    }

    fun onPspNativeClick(pspTag: String) {
        // Only the four tags checked in firstTapOnPsp can log the first-tap event. Any other tag
        // always logs the ordinary tapped event.
        if (firstTapOnPsp(pspTag)) {
            analyticsLog(AnalyticsEvent.AnalyticsEventMainPspFirstTapped(pspTag = pspTag))
        } else {
            analyticsLog(AnalyticsEvent.AnalyticsEventMainPspTapped(pspTag = pspTag))
        }
    }

    /**
     * Because && binds tighter than ||, this is true only when the tag matches one of the names
     * and that tag's own preference flag is true.
     */
    private fun firstTapOnPsp(pspTag: String): Boolean =
        pspTag == "skintoxicity" && appPrefsManager.isFirstSkinToxicityPspTapped ||
                pspTag == "activelongevity" && appPrefsManager.isFirstHealthFormulaPspTapped ||
                pspTag == "breastcancer" && appPrefsManager.isFirstBreastCancerPspTapped ||
                pspTag == "lungcancer" && appPrefsManager.isFirstRoshPspTapped


    private fun loadData() {
        // A retry or update event that arrives during a running load is dropped, not queued.
        if (loadPspJob?.isActive == true) return

        // Catches failures from the launch body, including those rethrown by getOrThrow, and turns
        // them into the Error state.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            _stateLiveData.value = ContentState.Error(exception)
        }

        loadPspJob = viewModelScope.launch(exceptionHandler) {
            _stateLiveData.value = ContentState.Loading
            val isNewPspEnabled = getFeatureTogglesUseCase.execute(Unit)
                .isAvailable(FeatureToggleCode.CUSTOM_PSP)

            // Both requests are started before either is awaited, so they run at the same time.
            // When the toggle is off, both stay null and the result is an empty list.
            val newPspNativeDeferred = if (isNewPspEnabled) {
                viewModelScope.async { getNewPspNativeListUseCase.executeWithResult(Unit) }
            } else {
                null
            }

            val customPspDeferred = if (isNewPspEnabled) {
                viewModelScope.async { getCustomPspProgramsUseCase.executeWithResult(Unit) }
            } else {
                null
            }

            val customPspList = customPspDeferred?.await()?.getOrThrow()
                ?.map { PspInfoUi(pspInfo = it, realizationType = PspRealizationType.NATIVE) } ?: listOf()

            val newPspNativeList = newPspNativeDeferred?.await()?.getOrThrow()
                ?.map { PspInfoUi(pspInfo = it, realizationType = PspRealizationType.NATIVE) } ?: listOf()

            // Native items come first, then custom ones. For example, 2 native items and 1 custom
            // item give a list of 3 in that order.
            _pspListLiveData.value = newPspNativeList + customPspList

            if (_pspListLiveData.value.isNullOrEmpty()) {
                _stateLiveData.value = ContentState.Empty
            } else {
                _stateLiveData.value = ContentState.Content
            }
        }
    }

    private fun subscribeUpdatingPspList() {
        // Errors in the event stream are only printed, so a failed stream stops reloads without
        // showing any state to the user.
        viewModelScope.launch(handler = { throwable -> throwable.printStackTrace() }) {
            observeUpdatingEventsUseCase.execute(Unit).collect { event ->
                if (event == UpdatingEvent.PspList) {
                    loadData()
                }
            }
        }
    }
}
