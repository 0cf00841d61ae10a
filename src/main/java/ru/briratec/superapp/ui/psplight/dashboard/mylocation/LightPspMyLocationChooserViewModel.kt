/*
 * Holds the state of a screen where the user picks one location from a paged list that can be
 * filtered by typed text. Data flows in one way: on creation, and after each changed and debounced
 * filter text, a new Pager is built over the use case and its pages are written into a LiveData
 * that the screen observes. Each new load cancels the collection of the previous one. The
 * selection lives in two places, selectedLocation and the isSelected flag inside the paged items,
 * and the choose button's visibility follows selectedLocation.
 */
package ru.briratec.superapp.ui.psplight.dashboard.mylocation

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
import kotlinx.coroutines.launch

import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.data.net.lightpsp.LightPspPspTagContainer
import ru.briratec.superapp.domain.lightpsp.mylocation.LightPspGetMyLocationUseCase
import ru.briratec.superapp.domain.lightpsp.mylocation.LightPspMyLocationRequestParams
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.psplight.dashboard.mylocation.model.LightPspMyLocation
import ru.briratec.superapp.ui.psplight.dashboard.mylocation.pagination.LightPspMyLocationPagingSource
import ru.briratec.superapp.ui.utils.extensions.asLiveData

class LightPspMyLocationChooserViewModel(
    private val pspId: String,
    private val getMyLocationUseCase: LightPspGetMyLocationUseCase,
) :
    AppViewModel() {

    private var isInputTheSame: Boolean = false

    private val _contentState: MutableLiveData<ContentState> = MutableLiveData(ContentState.Loading)
    val contentState: LiveData<ContentState> =
        _contentState.asLiveData()

    /**
     * Set to true before each filtered reload and never cleared in this class.
     */
    var shouldScrollToFirstPosition: Boolean = false

    private val _chooseBtnVisibilityLiveData = MutableLiveData(false)

    val chooseBtnVisibilityLiveData: LiveData<Boolean> =
        _chooseBtnVisibilityLiveData.asLiveData()

    private val _myLocationsLiveData =
        MutableLiveData<PagingData<LightPspMyLocation>>()
    val myLocationsLiveData =
        _myLocationsLiveData.asLiveData()

    /**
     * Collection of the current pager flow; replaced on every load.
     */
    private var locationJob: Job? = null
    /**
     * Pending filter run, including its debounce wait.
     */
    private var filterLocationsJob: Job? = null

    var selectedLocation: LightPspMyLocation? = null

    /**
     * Text of the last filter run that finished. It starts null, like the unfiltered initial load,
     * so a first call with null counts as the same text and skips the reload.
     */
    private var lastInput: String? = null

    private val _isSearchInProgress = MutableLiveData(false)
    val isSearchInProgress: LiveData<Boolean> = _isSearchInProgress.asLiveData()

    init {
        loadLocation()
    }

    fun filterLocations(input: String?) {
        // Cancelling here restarts the wait: typing "a" then "ab" within 650 ms cancels the "a"
        // job during its delay, so only "ab" is loaded.
        filterLocationsJob?.cancel()
        filterLocationsJob = viewModelScope.launch {
            // Repeating the text last loaded skips the reload and keeps the current selection, but
            // the progress flag still goes true then false.
            isInputTheSame = (input == lastInput)
            isSearchInProgress(true)
            if (!isInputTheSame) {
                // Debounce typing before reloading the list
                delay(INPUT_DELAY)
                shouldScrollToFirstPosition = true
                resetSelectedLocation()
                loadLocation(input)
            }
            isSearchInProgress(false)
            // Recorded only when the job runs to the end, so text whose job was cancelled during
            // the delay is loaded when it comes again.
            lastInput = input
        }
    }


    private fun isSearchInProgress(isInProgress: Boolean) {
        _isSearchInProgress.value = isInProgress
    }

    fun analyticsDoctorCityChosen(locationId: Long) {
        analyticsLog(
            AnalyticsEvent.AnalyticsEventDoctorCityChosen(
                LightPspPspTagContainer.pspTag,
                locationId.toString(),
            )
        )
    }

    fun selectMyLocation(myLocation: LightPspMyLocation) {

        // Tapping the selected id clears the selection, and tapping any other item replaces it.
        selectedLocation = when (selectedLocation == null) {
            true -> {
                myLocation
            }
            false -> {
                if (selectedLocation?.id == myLocation.id) {
                    null
                } else {
                    myLocation
                }
            }
        }

        // Only the tapped item flips and every other item becomes unselected: with A selected,
        // tapping B gives A false and B true, and tapping B again gives B false. A reload replaces
        // this mapped data with fresh pages, and filterLocations clears selectedLocation before
        // each reload, which keeps the two in step.
        _myLocationsLiveData.value = _myLocationsLiveData.value?.map { data ->
            data.copy(isSelected = data.id == myLocation.id && !data.isSelected)
        }
        checkIfAnyLocationSelected()
    }

    private fun resetSelectedLocation() {
        selectedLocation = null
        checkIfAnyLocationSelected()
    }

    private fun checkIfAnyLocationSelected()
    {
        _chooseBtnVisibilityLiveData.value = selectedLocation != null
    }

    /**
     * Only the newest pager may write to the LiveData. A null input, as used by init, sends no
     * filter text in the request.
     */
    private fun loadLocation(input: String? = null) {
        locationJob?.cancel()
        locationJob = viewModelScope.launch {
            val params = LightPspMyLocationRequestParams(pspId = pspId, filterByLocationInput = input)
            getPagingLocationForSurvey(params).collect {
                _myLocationsLiveData.value = it
            }
        }
    }

    /**
     * Sets the initial load size to pageSize, so the first load fetches one page instead of
     * Paging's default of three. The factory builds a new source with the same params on each
     * invalidation, and cachedIn keeps the loaded pages across re-collection.
     */
    private fun getPagingLocationForSurvey(requestParams: LightPspMyLocationRequestParams): Flow<PagingData<LightPspMyLocation>> {
        return Pager(
            config = PagingConfig(
                pageSize = requestParams.pageSize,
                initialLoadSize = requestParams.pageSize,
            ),
            pagingSourceFactory = {
                LightPspMyLocationPagingSource(
                    getMyLocationUseCase,
                    requestParams,
                )
            }
        ).flow.cachedIn(viewModelScope)
    }

    companion object {
        /**
         * Debounce wait in milliseconds.
         */
        private const val INPUT_DELAY = 650L

    }
}
