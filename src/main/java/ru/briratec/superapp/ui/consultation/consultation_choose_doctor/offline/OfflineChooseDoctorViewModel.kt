/*
 * Drives a screen that lists doctors offering offline consultations for one speciality, together
 * with the clinics that offer it. On creation it queues a first-launch event and starts two
 * separate coroutines. One fetches the clinics, keeps them in an id-keyed cache and gathers their
 * network filters. The other fetches doctors using the current filter set. Choosing filters
 * replaces activeFilters, narrows the published clinic list from the cache, toggles the filter
 * icon and refetches doctors. Doctor loads report progress through contentStateLiveData, while
 * clinic load failures are only logged.
 */
package ru.briratec.superapp.ui.consultation.consultation_choose_doctor.offline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import ru.briratec.superapp.data.net.common.toData
import ru.briratec.superapp.domain.choosedoctor.GetDoctorsListUseCase
import ru.briratec.superapp.domain.clinics.GetClinicsByDoctorSpecialityUseCase
import ru.briratec.superapp.domain.clinics.filters.model.ClinicNetworkFilter
import ru.briratec.superapp.domain.clinics.model.ClinicDetails
import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.domain.med.doctor.model.ClinicsByDoctorRequestParams
import ru.briratec.superapp.domain.med.doctor.model.DoctorFindRequestParams
import ru.briratec.superapp.domain.med.doctor.model.DoctorInfo
import ru.briratec.superapp.domain.med.doctor.model.common.Filter
import ru.briratec.superapp.domain.med.doctor.model.common.IntervalUtcFormat
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.common.Event
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.model.DoctorActiveFilterSetUi
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.offline.model.OfflineChooseDoctorEvent
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.launch
import ru.briratec.superapp.ui.utils.extensions.postEvent
import ru.briratec.superapp.ui.utils.extensions.setEvent
import timber.log.Timber

class OfflineChooseDoctorViewModel(
    private val attributes: RequestAttributes,
    private val doctorSpecialityId: Int,
    private val getClinicsByDoctorSpecialityUseCase: GetClinicsByDoctorSpecialityUseCase,
    private val getDoctorsListUseCase: GetDoctorsListUseCase
) : AppViewModel() {

    private var activeFilters: DoctorActiveFilterSetUi? = null
    /**
     * When doctorSpecialityId is -1, clinic network filters are never collected, so
     * clinicNetworkFilters stays null and the filter dialog cannot open.
     */
    private val hasNetworkFilters = doctorSpecialityId != -1
    /**
     * Stays null until a clinic load succeeds with network filters enabled; onRetryLoadingPressed
     * reads null as "clinics still need loading".
     */
    private var clinicNetworkFilters: List<ClinicNetworkFilter>? = null

    // ClinicId to ClinicDetails:
    private val clinicHash: MutableMap<Int, ClinicDetails> = hashMapOf()

    /**
     * Kept so each new doctor load can cancel the previous one, which stops a slower, outdated
     * response from overwriting newer results.
     */
    private var getDoctorsJob: Job? = null

    // LiveData:
    private val _clinicsLiveData = MutableLiveData<List<ClinicDetails>>()
    val clinicsLiveData: LiveData<List<ClinicDetails>> = _clinicsLiveData.asLiveData()

    private val _doctorsLiveData = MutableLiveData<List<DoctorInfo>>(emptyList())
    val doctorsLiveData: LiveData<List<DoctorInfo>> = _doctorsLiveData.asLiveData()

    private val _eventLiveData = MutableLiveData<Event<OfflineChooseDoctorEvent>>()
    val eventLiveData: LiveData<Event<OfflineChooseDoctorEvent>> = _eventLiveData.asLiveData()

    private val _filterIconLiveData = MutableLiveData(false)
    val filterIconLiveData: LiveData<Boolean> = _filterIconLiveData.asLiveData()

    private val _contentStateLiveData = MutableLiveData<ContentState>()
    val contentStateLiveData: LiveData<ContentState> = _contentStateLiveData.asLiveData()

    init {
        _eventLiveData.setEvent(OfflineChooseDoctorEvent.FirstTimeScreenLaunchEvent)
        loadClinicList()
        loadDoctorList()
    }

    fun onDoctorListFilterClick() {
        // Does nothing until the clinic filters have arrived, so early taps are ignored.
        clinicNetworkFilters?.let {
            _eventLiveData.postEvent(OfflineChooseDoctorEvent.ShowFiltersDialog(it, activeFilters))
        }
    }

    fun onFilterSelected(filters: DoctorActiveFilterSetUi?) {
        activeFilters = filters
        // Example: if selected ids are [3, 7] and only clinic 3 is cached, the list holds clinic
        // 3. If filters are null, or none of the ids match, every cached clinic is shown.
        _clinicsLiveData.value = filters?.selectedClinicIds
            ?.mapNotNull { clinicHash[it] }
            .orEmpty()
            .ifEmpty { clinicHash.values.toList() }
        // The icon turns on for any non-null filter set, even one that selects nothing.
        _filterIconLiveData.value = filters != null
        loadDoctorList()
    }

    fun onRetryLoadingPressed() {
        loadDoctorList()
        // Clinics are refetched only while their filters are still missing. Without network
        // filters that is true on every retry.
        if (clinicNetworkFilters == null) {
            loadClinicList()
        }
    }

    private fun loadDoctorList() {
        _contentStateLiveData.value = ContentState.Loading
        // The old job is cancelled before the new one is stored, so only the latest request can
        // publish doctors.
        getDoctorsJob?.cancel()
        getDoctorsJob = viewModelScope.launch(
            handler = { throwable -> _contentStateLiveData.value = ContentState.Error(throwable) },
        ) {
            val params = getDoctorListRequestParams(activeFilters)
            val doctors = getDoctorsListUseCase.execute(params)
            _doctorsLiveData.value = doctors
            // An empty result is reported as Empty rather than Content, so the screen can tell "no
            // doctors" apart from a loaded list.
            _contentStateLiveData.value = if (doctors.isEmpty()) ContentState.Empty else ContentState.Content
        }
    }

    /**
     * Requests only the first page of 200 doctors, so any doctors beyond 200 are not fetched.
     * Date, experience, clinic and gender filters are all null when no filters are active.
     */
    private fun getDoctorListRequestParams(
        activeFilters: DoctorActiveFilterSetUi?,
    ): DoctorFindRequestParams {
        val domainFilters = activeFilters?.convertToDomain()
        return DoctorFindRequestParams(
            attributes = attributes.common(),
            appointmentTypes = listOf(ConsultationType.OFFLINE.toData()),
            appointmentInterval = IntervalUtcFormat.getInterval(
                domainFilters?.dateFrom, domainFilters?.dateTo,
            ),
            pageNumber = 1,
            pageSize = 200,
            specialityId = doctorSpecialityId,
            filter = Filter.toFilter(domainFilters?.experience, domainFilters?.clinicIds, domainFilters?.genders),
            sorts = DoctorActiveFilterSetUi.getSorts(activeFilters)
        )
    }

    private fun loadClinicList() {
        viewModelScope.launch(
            handler = { throwable -> Timber.e(throwable.stackTraceToString()) },
        ) {
            val params = getClinicsByDoctorRequestParams()
            val infoList = getClinicsByDoctorSpecialityUseCase.execute(params)
            if (hasNetworkFilters) {
                // Yields one clinicFilters entry per returned clinic, in the same order.
                clinicNetworkFilters = infoList.map { it.clinicFilters }
            }
            _clinicsLiveData.value = infoList
            // The cache is rebuilt from scratch on each load, keyed by info.info.id, so
            // onFilterSelected only ever resolves ids from the latest response.
            clinicHash.clear()
            infoList.forEach { info ->
                clinicHash[info.info.id] = info
            }
        }
    }

    /**
     * Only the date range is taken from the active filters. At init these are null, so the first
     * request carries no date interval.
     */
    private fun getClinicsByDoctorRequestParams(): ClinicsByDoctorRequestParams {
        val domainFilters = activeFilters?.convertToDomain()
        return ClinicsByDoctorRequestParams(
            doctorSpecialityId,
            listOf(ConsultationType.OFFLINE.toData()),
            appointmentInterval = IntervalUtcFormat.getInterval(domainFilters?.dateFrom, domainFilters?.dateTo)
        )
    }
}
