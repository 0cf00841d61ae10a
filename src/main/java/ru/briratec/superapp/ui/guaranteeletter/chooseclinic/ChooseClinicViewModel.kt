/*
 * Backs a clinic-choosing screen by publishing a paged clinic list, a total count, map markers and
 * a starting map position. requestLocations stores the visible map bounds, fetches every clinic
 * with coordinates inside them for the map and then calls loadClinics. loadClinics reruns the
 * count and the paged list with the stored bounds and the latest search, unless fullSearch drops
 * the bounds. Each load first fetches the referral type from the appointment info for referralId
 * and policyNumber. loadInitCoordinates and setInitCoordinates supply the map's starting point.
 */
package ru.briratec.superapp.ui.guaranteeletter.chooseclinic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.data.net.medpacs.model.ClinicsQuery
import ru.briratec.superapp.domain.common.model.Coordinates
import ru.briratec.superapp.domain.guaranteeletter.AppointmentInfoQuery
import ru.briratec.superapp.domain.guaranteeletter.GetAppointmentInfoUseCase
import ru.briratec.superapp.domain.guaranteeletter.GetClinicsUseCase
import ru.briratec.superapp.domain.guaranteeletter.GetUserInitLocationUseCase
import ru.briratec.superapp.domain.medpacs.model.Clinic
import ru.briratec.superapp.domain.medpacs.model.MedPackReferralType
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.guaranteeletter.chooseclinic.model.TotalCountState
import ru.briratec.superapp.ui.guaranteeletter.chooseclinic.model.UserCoordinatesInfo

class ChooseClinicViewModel(
    val policyNumber: String,
    val referralId: String,
    val referralType: String,
    val getClinicsUseCase: GetClinicsUseCase,
    private val getAppointmentInfoUseCase: GetAppointmentInfoUseCase,
    private val getUserInitLocationUseCase: GetUserInitLocationUseCase,
) : AppViewModel() {
    /**
     * The load started by loadClinics; it is cancelled before each new load so an older search
     * cannot keep writing to the outputs.
     */
    private var clinicsJob: Job? = null
    /**
     * Corners of the visible map, set only by requestLocations; while null, queries carry no
     * bounds.
     */
    private var fromCoordinates: Coordinates? = null
    private var toCoordinates: Coordinates? = null

    private val _uiStateFlow = MutableStateFlow<PagingData<Clinic>>(PagingData.empty())
    val uiStateFlow: Flow<PagingData<Clinic>> = _uiStateFlow

    private val _clinicsForMap = MutableLiveData<List<Clinic>>(emptyList())
    val clinicsForMap: LiveData<List<Clinic>> = _clinicsForMap

    private val _totalCountFlow = MutableStateFlow(TotalCountState())
    val totalCountFlow: Flow<TotalCountState> = _totalCountFlow

    private val _initCoordinatesLiveData = MutableLiveData<UserCoordinatesInfo?>(null)
    val initCoordinatesLiveData: LiveData<UserCoordinatesInfo?> = _initCoordinatesLiveData

    /**
     * Used as the search when loadClinics is called without one, such as after the map moves, so
     * the current query is kept.
     */
    private var previousSearch: String = ""

    fun loadClinics(search: String = previousSearch, fullSearch: Boolean = false) {
        // Blank searches load everything, while short ones are ignored and the current state is
        // kept: "ab" returns here, and "" or "abc" proceed.
        if (search.length < MIN_CHARS_COUNT && search.isNotEmpty()) return
        _totalCountFlow.value = TotalCountState(isLoading = true)
        previousSearch = search
        // Cancelling the previous load stops its paging collection, so only this search updates
        // uiStateFlow.
        clinicsJob?.cancel()
        // A failure in any step below replaces the loading state with an error state.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, error ->
            _totalCountFlow.value = TotalCountState(error = error)
            error.printStackTrace()
        }
        clinicsJob = viewModelScope.launch(coroutineExceptionHandler) {
            // The referral type is fetched again on every load.
            val referralType = getAppointmentInfoUseCase.execute(
                AppointmentInfoQuery(
                    referralId,
                    policyNumber,
                )
            ).referralType
            // The count request finishes before paging starts, so the total is published before
            // the first page.
            loadTotalCount(
                search = search,
                referralType = referralType,
                fullSearch = fullSearch
            )
            getPagingClinics(
                ClinicsQuery(
                    null,
                    search = search,
                    referralType = referralType,
                    latFrom = if (fullSearch) null else fromCoordinates?.lat,
                    latTo = if (fullSearch) null else toCoordinates?.lat,
                    lonFrom = if (fullSearch) null else fromCoordinates?.lon,
                    lonTo = if (fullSearch) null else toCoordinates?.lon,
                )
            ).collect {
                _uiStateFlow.value = it
            }
        }
    }

    /**
     * Only the published outputs are reset; previousSearch and the stored bounds stay, so the next
     * load reuses them.
     */
    fun clearMapAndList() {
        _clinicsForMap.value = emptyList()
        _uiStateFlow.value = PagingData.empty()
        _totalCountFlow.value = TotalCountState(totalCount = 0)
    }

    fun requestLocations(
        latFrom: Double,
        latTo: Double,
        lonFrom: Double,
        lonTo: Double
    ) {
        // Failures are only logged, so the map list keeps its previous value.
        viewModelScope.launch(CoroutineExceptionHandler { _, error ->
            error.printStackTrace()
        }) {
            // The bounds are stored before any request so that loadClinics, called at the end,
            // filters by them.
            fromCoordinates = Coordinates(latFrom, lonFrom)
            toCoordinates = Coordinates(latTo, lonTo)
            val referralType = getAppointmentInfoUseCase.execute(
                AppointmentInfoQuery(
                    referralId,
                    policyNumber,
                )
            ).referralType

            // Without a referral type, the map markers are not refreshed, but the list and count
            // still reload.
            if (referralType == null) {
                loadClinics()
                return@launch
            }

            // Int.MAX_VALUE as page size asks for all clinics in the bounds in one response.
            // Clinics lacking either coordinate are dropped because they cannot be placed as
            // markers.
            val clinics = getClinicsUseCase.execute(
                ClinicsQuery(
                    search = "",
                    referralType = referralType,
                    latFrom = latFrom,
                    latTo = latTo,
                    lonFrom = lonFrom,
                    lonTo = lonTo,
                    pageSize = Int.MAX_VALUE
                )
            ).items.filter {
                it.geoLon != null && it.geoLat != null
            }
            _clinicsForMap.value = clinics
            // Reloads the list and count for the new bounds with the previous search.
            loadClinics()
        }
    }

    /**
     * Any missing coordinate falls back to the default, and the pointer is shown.
     */
    fun setInitCoordinates(latitude: Double? = null, longitude: Double? = null) {
        _initCoordinatesLiveData.value = UserCoordinatesInfo(
            isPointerVisible = true,
            coordinates = Coordinates(
                latitude?: Coordinates.defaultLatitude,
                longitude?: Coordinates.defaultLongitude
            ),
        )
    }

    /**
     * Uses the user's location with the pointer hidden; on failure it publishes the default
     * coordinates instead, also without the pointer.
     */
    fun loadInitCoordinates() {
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, error ->
            _initCoordinatesLiveData.value = UserCoordinatesInfo(
                isPointerVisible = false,
                coordinates = Coordinates.default,
            )
            error.printStackTrace()
        }

        viewModelScope.launch(coroutineExceptionHandler) {
            val coordinates = getUserInitLocationUseCase.execute(Unit)
            _initCoordinatesLiveData.value = UserCoordinatesInfo(
                isPointerVisible = false,
                coordinates = Coordinates(coordinates.geoLat, coordinates.geoLon),
            )
        }
    }

    /**
     * Makes one request with the same filters as the paged list and uses only its total.
     * loadClinics always passes a non-null search, so a zero total with an empty search is logged
     * too.
     */
    private suspend fun loadTotalCount(
        search:String? = null,
        referralType: MedPackReferralType,
        fullSearch: Boolean,
    ) {
        val clinics = getClinicsUseCase.execute(
            ClinicsQuery(
                search = search,
                referralType = referralType,
                latFrom = if (fullSearch) null else fromCoordinates?.lat,
                latTo = if (fullSearch) null else toCoordinates?.lat,
                lonFrom = if (fullSearch) null else fromCoordinates?.lon,
                lonTo = if (fullSearch) null else toCoordinates?.lon,
            )
        )
        if (clinics.total == 0 && search != null) {
            analyticsLog(
                AnalyticsEvent.AnalyticsEventGuaranteeLetterClinicNotFound(searchQuery = search)
            )
        }
        _totalCountFlow.value = TotalCountState(totalCount = clinics.total, isLoading = false)
    }

    /**
     * The query's page size is used for both the first load and later pages. cachedIn keeps loaded
     * pages in viewModelScope, so collecting the flow again does not reload them.
     */
    private fun getPagingClinics(requestParams: ClinicsQuery): Flow<PagingData<Clinic>> =
        Pager(
            PagingConfig(
                pageSize = requestParams.pageSize,
                initialLoadSize = requestParams.pageSize,
            )
        ) {
            ClinicsPagingSource(
                getClinicsUseCase = getClinicsUseCase,
                requestParams = requestParams,
            )
        }.flow.cachedIn(viewModelScope)

    companion object {
        // Minimum length of a non-empty search before loadClinics runs.
        private const val MIN_CHARS_COUNT = 3
    }
}
