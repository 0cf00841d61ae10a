/*
 * Holds an editable copy of the medical-card filters while a filter screen is open, and publishes
 * each filter group through its own read-only LiveData for the screen to bind. Each click handler
 * toggles one item in that copy, pushes only the changed group back out and may log an analytics
 * event. Reset clears every group at once and republishes all of them. The apply button's enabled
 * state follows a private flag that each change clears and reset sets. Apply logs the chosen
 * filters as an analytics map and emits a one-shot event carrying the current copy.
 */
package ru.briratec.superapp.ui.medcard.filterscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.domain.common.model.DatePeriod
import ru.briratec.superapp.domain.featuretoggle.FeatureToggles
import ru.briratec.superapp.domain.featuretoggle.model.FeatureToggleCode
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.Event
import ru.briratec.superapp.ui.medcard.filterscreen.model.MedcardFiltersEvent
import ru.briratec.superapp.ui.medcard.medcardscreen.model.MedcardAnalysesFilterUi
import ru.briratec.superapp.ui.medcard.medcardscreen.model.MedcardCalendarFilterUi
import ru.briratec.superapp.ui.medcard.medcardscreen.model.MedcardConsultationTypeFilterUi
import ru.briratec.superapp.ui.medcard.medcardscreen.model.MedcardDiagnosticsFilterUi
import ru.briratec.superapp.ui.medcard.medcardscreen.model.MedcardDoctorFilterUi
import ru.briratec.superapp.ui.medcard.medcardscreen.model.MedcardFiltersUi
import ru.briratec.superapp.ui.medcard.medcardscreen.model.MedcardPspFilterUi
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.setEvent

/**
 * The filters passed in seed the working copy, and the feature toggles are read only once, during
 * construction, to decide whether the unread switch is visible.
 */
class MedcardFilterViewModel(
    val attributes: RequestAttributes,
    filters: MedcardFiltersUi,
    featureToggles: FeatureToggles,
) : AppViewModel() {

    /**
     * Wrapped in Event so that the apply-and-dismiss signal is meant to be handled once, not
     * replayed on every re-observation.
     */
    val eventLiveData = MutableLiveData<Event<MedcardFiltersEvent>>()

    private val _onlyUnreadFilter = MutableLiveData<Boolean>()
    val onlyUnreadFilter = _onlyUnreadFilter.asLiveData()

    private val _doctorFilterItems = MutableLiveData<List<MedcardDoctorFilterUi>>()
    val doctorFilterItems = _doctorFilterItems.asLiveData()

    private val _consultationTypeFilterItems = MutableLiveData<List<MedcardConsultationTypeFilterUi>>()
    val consultationTypeFilterItems = _consultationTypeFilterItems.asLiveData()

    private val _calendarFilterItems = MutableLiveData<MedcardCalendarFilterUi>()
    val calendarFilterItems = _calendarFilterItems.asLiveData()

    private val _analysesFilterItems = MutableLiveData<List<MedcardAnalysesFilterUi>>()
    val analysesFilterItems = _analysesFilterItems.asLiveData()

    private val _diagnosticsFilterItems = MutableLiveData<List<MedcardDiagnosticsFilterUi>>()
    val diagnosticsFilterItems = _diagnosticsFilterItems.asLiveData()

    private val _pspFilterItems = MutableLiveData<List<MedcardPspFilterUi>>()
    val pspFilterItems = _pspFilterItems.asLiveData()

    private val _onlyUnreadFilterVisible = MutableLiveData<Boolean>()
    val onlyUnreadFilterVisible = _onlyUnreadFilterVisible.asLiveData()

    /**
     * The only state that is sent out when filters are applied; every handler replaces it with a
     * copy rather than changing its lists in place.
     */
    private var currentFilters: MedcardFiltersUi = filters

    // The apply button is enabled only while the filters are not in the reset state
    private var isFiltersReset = filters.isAnyFilterChecked().not()
        set(value) {
            // Writes happen only on a real change, so repeated clicks that keep the flag false do
            // not post the button state again.
            if (field != value) {
                field = value
                _isEnabledButtonLiveData.value = value.not()
            }
        }

    /**
     * Declared after isFiltersReset so its initial value is read from the already-initialized
     * flag; that initializer does not run the setter, so this seed is the only source of the
     * button's first state.
     */
    private val _isEnabledButtonLiveData = MutableLiveData(isFiltersReset.not())
    val isEnabledButtonLiveData = _isEnabledButtonLiveData.asLiveData()

    init {
        _onlyUnreadFilterVisible.value =
            featureToggles.isAvailable(FeatureToggleCode.MED_HISTORY)
        // Publishes the initial filters so every observer gets a value as soon as it subscribes.
        putFiltersIntoLiveDatas()
    }

    fun onApplyChangesPressed() {
        analyticsLog(
            AnalyticsEvent.AnalyticsEventMedcardFilterApplyBtnPressed(
                filtersToAnalyticsMap(currentFilters)
            )
        )
        // The event carries the current copy, including groups the user never touched, exactly as
        // they stand at the moment of the press.
        eventLiveData.setEvent(MedcardFiltersEvent.ApplyFiltersAndDismiss(currentFilters))
    }

    /**
     * Builds one entry per category that has at least one checked item, keyed by a fixed category
     * label; an untouched category is left out, so with nothing selected the map is empty.
     */
    private fun filtersToAnalyticsMap(filters: MedcardFiltersUi): Map<String, List<String>> {
        val map = HashMap<String, List<String>>()
        if (filters.analysesFilters.any { it.isChecked }) {
            map["Анализы"] = filters.analysesFilters.filter { it.isChecked }.map { it.title }
        }

        if (filters.consultationTypeFilters.any { it.isChecked }) {
            // Consultation types are reported by their enum name, while other groups use the item
            // title.
            map["Тип консультации"] = filters.consultationTypeFilters.filter { it.isChecked }.map { it.consultationType.name }
        }

        if (filters.diagnosticsFilters.any { it.isChecked }) {
            map["Исследования"] = filters.diagnosticsFilters.filter { it.isChecked }.map { it.title }
        }

        // When the request attributes mark a PSP context, PSP selections are left out of the
        // analytics even if some are checked.
        if (!attributes.isPsp) {
            if (filters.pspFilters.any { it.isChecked }) {
                map["Программы поддержки пациентов"] = filters.pspFilters.filter { it.isChecked }.map { it.title }
            }
        }

        if (filters.doctorFilters.any { it.isChecked }) {
            map["Врачи"] = filters.doctorFilters.filter { it.isChecked }.map { it.title }
        }

        // The calendar entry always has exactly two strings, the start and end dates in
        // day-month-year form.
        if (filters.calendarFilters.isNotEmpty()) {
            map["Календарь"] = listOf(
                filters.calendarFilters.datePeriod.dateFrom!!.format(UtcDate.DateFormat.local_ddMMyyyy),
                filters.calendarFilters.datePeriod.dateTo!!.format(UtcDate.DateFormat.local_ddMMyyyy)
            )
        }
        return map
    }

    /**
     * Builds cleared copies of every group, unchecking each item and emptying the date period, but
     * keeps the items themselves, so the lists stay the same length.
     */
    fun onResetFiltersPressed() {
        val filters = currentFilters.copy(
            isOnlyUnread = false,
            doctorFilters = currentFilters.doctorFilters.map { doctor -> doctor.copy(isChecked = false) },
            consultationTypeFilters = currentFilters.consultationTypeFilters.map { type -> type.copy(isChecked = false) },
            calendarFilters = currentFilters.calendarFilters.copy(datePeriod = DatePeriod(dateFrom = null, dateTo = null)),
            analysesFilters = currentFilters.analysesFilters.map { analysis -> analysis.copy(isChecked = false) },
            diagnosticsFilters = currentFilters.diagnosticsFilters.map { diagnostics -> diagnostics.copy(isChecked = false) },
            pspFilters = currentFilters.pspFilters.map { psp -> psp.copy(isChecked = false) },
        )
        // Setting the flag to true disables the apply button; it is enabled again only after the
        // next change.
        isFiltersReset = true
        currentFilters = filters
        // Unlike the click handlers, reset republishes every group, because every group may have
        // changed.
        putFiltersIntoLiveDatas()
    }

    fun onOnlyUnreadFilterChanged(isChecked: Boolean) {
        // Any change, even unchecking, counts as leaving the reset state and enables the apply
        // button.
        isFiltersReset = false
        _onlyUnreadFilter.value = isChecked
        currentFilters = currentFilters.copy(isOnlyUnread = isChecked)
    }

    fun onDoctorFilterClick(specialityId: Int) {
        isFiltersReset = false
        // Flips every item whose speciality id matches and leaves the rest alone; an unknown id
        // changes nothing, yet the button is still enabled.
        val doctors = currentFilters.doctorFilters.map { filter ->
            when {
                filter.specialityId == specialityId -> filter.copy(isChecked = !filter.isChecked)
                else -> filter
            }
        }
        currentFilters = currentFilters.copy(doctorFilters = doctors)
        _doctorFilterItems.value = doctors
        // The selection event is logged only while at least one doctor stays checked; for example,
        // unchecking the last checked doctor logs nothing.
        if (doctors.any { it.isChecked }) analyticsLog(AnalyticsEvent.AnalyticsEventMedcardFiltersChosen())

    }

    /**
     * Same toggle-and-publish pattern as the doctor handler, matching on the consultation type
     * instead of an id.
     */
    fun onConsultationFilterClick(type: ConsultationType) {
        isFiltersReset = false
        val consultationFilters = currentFilters.consultationTypeFilters.map { filter ->
            when {
                filter.consultationType == type -> filter.copy(isChecked = !filter.isChecked)
                else -> filter
            }
        }
        currentFilters = currentFilters.copy(consultationTypeFilters = consultationFilters)
        _consultationTypeFilterItems.value = consultationFilters
        if (consultationFilters.any { it.isChecked }) analyticsLog(AnalyticsEvent.AnalyticsEventMedcardFiltersChosen())
    }

    /**
     * Items are matched by string id; if ids are repeated, every matching item flips together.
     */
    fun onAnalysesFilterClick(id: String) {
        isFiltersReset = false
        val analysesFilters = currentFilters.analysesFilters.map { filter ->
            when {
                filter.id == id -> filter.copy(isChecked = !filter.isChecked)
                else -> filter
            }
        }
        currentFilters = currentFilters.copy(analysesFilters = analysesFilters)
        _analysesFilterItems.value = analysesFilters
        if (analysesFilters.any { it.isChecked }) analyticsLog(AnalyticsEvent.AnalyticsEventMedcardFiltersChosen())
    }

    /**
     * Same toggle, publish and log-if-any-checked steps as the analyses handler, applied to the
     * diagnostics group.
     */
    fun onDiagnosticsFilterClick(id: String) {
        isFiltersReset = false
        val diagnosticsFilters = currentFilters.diagnosticsFilters.map { filter ->
            when {
                filter.id == id -> filter.copy(isChecked = !filter.isChecked)
                else -> filter
            }
        }
        currentFilters = currentFilters.copy(diagnosticsFilters = diagnosticsFilters)
        _diagnosticsFilterItems.value = diagnosticsFilters
        if (diagnosticsFilters.any { it.isChecked }) analyticsLog(AnalyticsEvent.AnalyticsEventMedcardFiltersChosen())
    }

    /**
     * Same pattern for the patient support program group, which the analytics map may later drop.
     */
    fun onPspFilterClick(id: String) {
        isFiltersReset = false
        val pspFilters = currentFilters.pspFilters.map { filter ->
            when {
                filter.id == id -> filter.copy(isChecked = !filter.isChecked)
                else -> filter
            }
        }
        currentFilters = currentFilters.copy(pspFilters = pspFilters)
        _pspFilterItems.value = pspFilters
        if (pspFilters.any { it.isChecked }) analyticsLog(AnalyticsEvent.AnalyticsEventMedcardFiltersChosen())
    }

    /**
     * Replaces the whole period rather than merging it, so a period with only a start date
     * overwrites any earlier range.
     */
    fun onCalendarFilterClick(datePeriod: DatePeriod) {
        isFiltersReset = false
        val panelFilter = currentFilters.calendarFilters.copy(datePeriod = datePeriod)
        currentFilters = currentFilters.copy(calendarFilters = panelFilter)
        // The row's item follows the pick, so a rebind of the row shows the picked months.
        _calendarFilterItems.value = panelFilter
        // Only a period with an end date counts as a choice; picking just the start date sends no
        // analytics.
        if (datePeriod.dateTo != null) analyticsLog(AnalyticsEvent.AnalyticsEventMedcardFiltersChosen())
    }

    /**
     * Pushes every group from the working copy into its LiveData, overwriting whatever the click
     * handlers last published.
     */
    private fun putFiltersIntoLiveDatas() {
        _onlyUnreadFilter.value = currentFilters.isOnlyUnread
        _doctorFilterItems.value = currentFilters.doctorFilters
        _consultationTypeFilterItems.value = currentFilters.consultationTypeFilters
        _calendarFilterItems.value = currentFilters.calendarFilters
        _analysesFilterItems.value = currentFilters.analysesFilters
        _diagnosticsFilterItems.value = currentFilters.diagnosticsFilters
        _pspFilterItems.value = currentFilters.pspFilters
    }
}
