/*
 * Backs a doctor-choosing screen. It loads doctors page by page, filtered by name text and by the
 * chosen location, and keeps at most one doctor selected. It then submits that choice and reports
 * either a finish event or an error state. Name filtering, location changes and retries all go
 * through loadDoctorsForSurvey, which replaces the paging LiveData. The shared fields
 * selectedDoctor, lastInput and the myLocation value decide what each new request contains and
 * whether the next button is visible.
 */
package ru.briratec.superapp.ui.psplight.dashboard.findyourdoctor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.domain.lightpsp.findyourdoctor.LightPspDoctorsRequestParams
import ru.briratec.superapp.domain.lightpsp.findyourdoctor.LightPspGetDoctorsUseCase
import ru.briratec.superapp.domain.lightpsp.findyourdoctor.LightPspSetDoctorUseCase
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.Event
import ru.briratec.superapp.ui.psplight.dashboard.findyourdoctor.model.LightPspDoctorUi
import ru.briratec.superapp.ui.psplight.dashboard.findyourdoctor.model.LightPspFindYourDoctorEvent
import ru.briratec.superapp.ui.psplight.dashboard.findyourdoctor.pagination.LightPspGetDoctorsPagingSource
import ru.briratec.superapp.ui.psplight.dashboard.model.FindYourDoctorContentState
import ru.briratec.superapp.ui.psplight.dashboard.mylocation.model.LightPspMyLocation
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.setEvent

class LightPspFindYourDoctorViewModel(
    private val pspId: String,
    private val pspTag: String,
    private val setDoctorUseCase: LightPspSetDoctorUseCase,
    private val getDoctorsUseCase: LightPspGetDoctorsUseCase
) : AppViewModel() {

    /**
     * Keeps the running paging collection so that each new load cancels it first; otherwise an
     * older flow could keep overwriting the paging LiveData.
     */
    private var doctorsForSurveyJob: Job? = null
    /**
     * Pending debounced filter call, cancelled by the next call to filterDoctors.
     */
    private var filterDoctorsJob: Job? = null

    private val _contentState =
        MutableLiveData<FindYourDoctorContentState>(FindYourDoctorContentState.Content)
    val contentState = _contentState.asLiveData()

    private val _doctorsForSurveyPagingLiveData: MutableLiveData<PagingData<LightPspDoctorUi>> =
        MutableLiveData()
    val doctorsForSurveyPagingLiveData: LiveData<PagingData<LightPspDoctorUi>> =
        _doctorsForSurveyPagingLiveData.asLiveData()

    private val _nextBtnVisibilityLiveData = MutableLiveData<Boolean>()
    val nextBtnVisibilityLiveData: LiveData<Boolean> = _nextBtnVisibilityLiveData.asLiveData()

    private val _events = MutableLiveData<Event<LightPspFindYourDoctorEvent>>()
    val events = _events.asLiveData()

    private val _isSearchInProgress = MutableLiveData<Boolean?>(null)
    val isSearchInProgress = _isSearchInProgress.asLiveData()

    private val _myLocation = MutableLiveData<LightPspMyLocation>()
    val myLocation = _myLocation.asLiveData()

    /**
     * Set to true whenever new filter text triggers a reload; this class never sets it back to
     * false.
     */
    var shouldScrollToFirstPosition = false

    /**
     * The single chosen doctor, or null when nothing is chosen; it controls the next button's
     * visibility.
     */
    private var selectedDoctor: LightPspDoctorUi? = null

    /**
     * Text of the last filter call that finished its delay without being cancelled.
     */
    private var lastInput: String? = null
    private var isInputTheSame: Boolean = false

    fun onRetry() {
        loadDoctorsForSurvey()
    }

    /**
     * Null or empty text becomes a null name filter, so an empty search lists all doctors; the
     * location id is read from myLocation when the coroutine starts.
     */
    private fun loadDoctorsForSurvey(searchByFio: String? = null) {
        doctorsForSurveyJob?.cancel()
        doctorsForSurveyJob = viewModelScope.launch {
            val requestParams = LightPspDoctorsRequestParams(
                pspId = pspId,
                filterByFio = searchByFio.takeIf { !it.isNullOrEmpty() },
                filterByLocation = myLocation.value?.id
            )
            getPagingDoctorsForSurvey(requestParams)
                .catch {
                    // Any failure in the paging flow switches the screen to Error and ends this
                    // collection; onRetry starts a fresh one.
                    _contentState.setValue(FindYourDoctorContentState.Error(it))
                }
                .collect {
                    _doctorsForSurveyPagingLiveData.setValue(it)
                }
        }
    }

    /**
     * Builds a new Pager on every call, with the same page size for the first and later loads;
     * cachedIn keeps loaded pages in viewModelScope so a new collector does not reload them.
     */
    private fun getPagingDoctorsForSurvey(requestParams: LightPspDoctorsRequestParams): Flow<PagingData<LightPspDoctorUi>> {
        return Pager(
            config = PagingConfig(
                pageSize = requestParams.pageSize,
                initialLoadSize = requestParams.pageSize
            ),
            pagingSourceFactory = {
                LightPspGetDoctorsPagingSource(getDoctorsUseCase, requestParams)
            }
        )
            .flow
            .cachedIn(viewModelScope)
    }

    fun selectDoctor(doctor: LightPspDoctorUi) {
        // Tapping the already selected id clears the choice; any other id replaces it.
        selectedDoctor = if (selectedDoctor?.id == doctor.id) {
            // Одиночный выбор - при повторном нажатии выбор отменяется
            null
        } else {
            doctor
        }

        _nextBtnVisibilityLiveData.setValue(selectedDoctor != null)

        // Rewrites isSelected on every loaded row. With rows A (selected) and B, tapping B gives
        // A=false and B=true; tapping B again gives B=false. If no paging data exists yet, null is
        // set.
        _doctorsForSurveyPagingLiveData.setValue(doctorsForSurveyPagingLiveData.value?.map {
            it.copy(
                isSelected = when {
                    it.isSelected && it.id == doctor.id -> {
                        // Одиночный выбор - при повторном нажатии выбор отменяется
                        false
                    }

                    it.id == doctor.id -> {
                        true
                    }

                    else -> {
                        false
                    }
                }
            )
        })

        checkIfAnyDoctorSelected()
    }

    fun sendSelectedDoctor() {
        // The button is hidden before sending; sendDoctor's failure branch shows it again. With no
        // selected doctor, nothing is sent.
        _nextBtnVisibilityLiveData.setValue(false)
        selectedDoctor?.let { doctorUi ->
            analyticsLog(
                AnalyticsEvent.AnalyticsEventDoctorPersonChosen(
                    pspTag,
                    doctorUi.externalId ?: ""
                )
            )
            sendDoctor(doctorUi.id)
        }
    }

    fun onBackPressed() {
        _events.setEvent(LightPspFindYourDoctorEvent.FinishActivityByBackpressed)
    }

    private fun finishFindYourDoctorSurvey() {
        _events.setEvent(LightPspFindYourDoctorEvent.FinishSurvey)
    }

    private fun checkIfAnyDoctorSelected() {
        _nextBtnVisibilityLiveData.setValue(selectedDoctor != null)
    }

    /**
     * Debounces typing. For example, if "iv" is followed by "iva" 300 ms later, the first job is
     * cancelled inside its delay, and only "iva" loads, 650 ms after it was typed. Repeating the
     * last text skips both the delay and the reload, and just flips the progress flag on and off.
     */
    fun filterDoctors(input: String?) {
        filterDoctorsJob?.cancel()
        filterDoctorsJob = viewModelScope.launch {
            isInputTheSame = input == lastInput
            isSearchInProgress(true)

            if (!isInputTheSame) {
                delay(INPUT_DELAY)
                shouldScrollToFirstPosition = true
                resetSelectedDoctor()
                loadDoctorsForSurvey(input)
            }

            isSearchInProgress(false)

            // A job cancelled during its delay never reaches this line, so lastInput keeps the
            // last text that was actually searched.
            lastInput = input
        }
    }

    private fun sendDoctor(doctorId: Long? = null) {
        // Loading is shown before the request starts; success emits FinishSurvey, which leaves the
        // screen.
        _contentState.setValue(FindYourDoctorContentState.Loading)
        viewModelScope.launch {

            setDoctorUseCase.executeWithResult(
                LightPspSetDoctorUseCase.Params(
                    pspId,
                    doctorId
                )
            )
                .onSuccess {
                    finishFindYourDoctorSurvey()
                }
                .onFailure {
                    // The button reappears only when a real doctor id was sent; the Error state is
                    // set in every failure case.
                    doctorId?.let {
                        _nextBtnVisibilityLiveData.setValue(true)
                    }
                    _contentState.setValue(FindYourDoctorContentState.Error(it))
                }
        }
    }

    /**
     * A new location clears the selection and reloads with the last completed search text, so the
     * name filter is kept.
     */
    fun setMyLocation(myLocation: LightPspMyLocation) {
        _myLocation.setValue(myLocation)
        resetSelectedDoctor()
        loadDoctorsForSurvey(lastInput)
    }

    private fun resetSelectedDoctor() {
        selectedDoctor = null
        checkIfAnyDoctorSelected()
    }

    private fun isSearchInProgress(isSearch: Boolean) {
        _isSearchInProgress.setValue(isSearch)
    }

    fun analyticsPspDoctor(answerIs: String) {
        analyticsLog(AnalyticsEvent.AnalyticsEventPspDoctor(pspTag, answerIs))
    }

    companion object {
        // Debounce for search input, in milliseconds
        private const val INPUT_DELAY = 650L
    }
}
