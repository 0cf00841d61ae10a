/*
 * Holds the state of a doctor filter screen: a sort choice, extra doctor filters and clinic
 * network filters. Each is kept as an immutable list that is replaced on every touch and pushed to
 * its own LiveData. Initial selections come from the optional active filter set, and a null set
 * means the screen starts reset with the reset button disabled. Touch handlers clear the reset
 * flag and log analytics, while resetting restores the defaults. onApplyPressed turns the current
 * lists into one ReturnFilters event, which carries null while the state is reset.
 */
package ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.domain.clinics.filters.model.ClinicNetworkFilter
import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.domain.med.doctor.model.DoctorAppointmentSort
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.Event
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.model.ChooseDoctorFiltersEvent
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.model.ClinicSortingFilterUi
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.model.ClinicsNetworkFilterUi
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.model.DoctorActiveFilterSetUi
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.model.DoctorFilterTypeUi
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.model.DoctorFilterUi
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.setEvent

/**
 * The constructor arguments are read only while the fields initialise; type is kept for the
 * analytics calls.
 */
class ChooseDoctorFiltersViewModel(
    clinicNetworkFilters: List<ClinicNetworkFilter>,
    activeFilters: DoctorActiveFilterSetUi?,
    private val type: ConsultationType
) : AppViewModel() {

    /**
     * The only event posted here is ReturnFilters, from onApplyPressed.
     */
    private val _eventLiveData = MutableLiveData<Event<ChooseDoctorFiltersEvent>>()
    val eventLiveData: LiveData<Event<ChooseDoctorFiltersEvent>> = _eventLiveData.asLiveData()

    // Кнопка сброса
    private var isFiltersResetted: Boolean = activeFilters == null
        set(value) {
            // Pushes only on a real change, so repeated touches do not re-emit. The button is
            // enabled exactly when the state is not reset. The initialiser writes the field
            // without calling this setter, so the later button LiveData is seeded separately.
            if (field != value) {
                field = value
                _isEnabledButtonLiveData.value = !field
            }
        }

    /**
     * Seeded from the already initialised flag, so a null active set gives a disabled button.
     */
    private val _isEnabledButtonLiveData = MutableLiveData(!isFiltersResetted)
    val isEnabledButtonLiveData: LiveData<Boolean> = _isEnabledButtonLiveData.asLiveData()

    // Фильтры сортировки
    private var sortFilterList = listOf(
        ClinicSortingFilterUi(
            DoctorAppointmentSort.APPOINTMENT_DATE,
            activeFilters == null || activeFilters.sort == DoctorAppointmentSort.APPOINTMENT_DATE
        ),
        ClinicSortingFilterUi(
            DoctorAppointmentSort.APPOINTMENT_PRICE,
            activeFilters != null && activeFilters.sort == DoctorAppointmentSort.APPOINTMENT_PRICE
        )
    )

    /**
     * With no active set, APPOINTMENT_DATE starts selected. With an active set, only the entry
     * equal to its sort is selected, so a sort outside these two leaves neither entry selected.
     */
    private val _sortingFilterLiveData = MutableLiveData(sortFilterList)
    val sortingFilterLiveData: LiveData<List<ClinicSortingFilterUi>> = _sortingFilterLiveData.asLiveData()

    // Доп фильтры
    private var doctorFiltersList = listOf(
        DoctorFilterUi(DoctorFilterTypeUi.IS_TODAY, activeFilters?.selectedFilters?.contains(DoctorFilterTypeUi.IS_TODAY) == true),
        DoctorFilterUi(DoctorFilterTypeUi.IS_TOMORROW, activeFilters?.selectedFilters?.contains(DoctorFilterTypeUi.IS_TOMORROW) == true),
        DoctorFilterUi(DoctorFilterTypeUi.IS_ONLY_MEN, activeFilters?.selectedFilters?.contains(DoctorFilterTypeUi.IS_ONLY_MEN) == true),
        DoctorFilterUi(DoctorFilterTypeUi.IS_ONLY_WOMEN, activeFilters?.selectedFilters?.contains(DoctorFilterTypeUi.IS_ONLY_WOMEN) == true),
        DoctorFilterUi(DoctorFilterTypeUi.IS_EXP_MORE_THAN_THREE_YEARS,
            activeFilters?.selectedFilters?.contains(DoctorFilterTypeUi.IS_EXP_MORE_THAN_THREE_YEARS) == true)
    )

    /**
     * An entry starts selected only if its type is in selectedFilters. A null set or null
     * selectedFilters falls to false through the == true check.
     */
    private val _doctorFiltersLiveData = MutableLiveData(doctorFiltersList)
    val doctorFiltersLiveData: LiveData<List<DoctorFilterUi>> = _doctorFiltersLiveData.asLiveData()

    // Сети клиник
    private var clinicNetworkFiltersList = clinicNetworkFilters.map { clinicNetwork ->
        ClinicsNetworkFilterUi(
            clinicNetwork,
            activeFilters?.selectedClinicIds?.contains(clinicNetwork.id) == true
        )
    }

    /**
     * Entries start selected by matching id against selectedClinicIds. Later touches match the
     * whole ClinicNetworkFilter with == instead.
     */
    private val _clinicNetworkFiltersLiveData = MutableLiveData(clinicNetworkFiltersList)
    val clinicNetworkFiltersLiveData: LiveData<List<ClinicsNetworkFilterUi>> = _clinicNetworkFiltersLiveData.asLiveData()

    private fun logAnalyticsFiltersChosen(
        consultationType: ConsultationType,
        context: Context
    ) {
        // Collects labels from all three lists: the sort's enum name, the doctor filter's text
        // resolved through context, and the network name. Nothing is logged when no entry is
        // selected.
        val selectedFilters = arrayListOf<String>()
        selectedFilters.addAll(sortFilterList.filter { it.isSelected }.map { it.sortType.name })
        selectedFilters.addAll(doctorFiltersList.filter { it.isSelected }.map { it.type.getName(context) })
        selectedFilters.addAll(clinicNetworkFiltersList.filter { it.isSelected }.map { it.clinicNetworkFilter.name })

        if (selectedFilters.isNotEmpty()) {
            // Аналитика: выбранные фильтры
            AnalyticsEvent.getAnalyticsEventDoctorsFiltersChosen(
                consultationType,
                selectedFilters
            ).run(::analyticsLog)
        }
    }

    /**
     * Single choice: the touched sort becomes the only selected entry, and touching the already
     * selected sort keeps it selected. Clearing the reset flag first enables the button.
     */
    fun onSortFilterTouch(filter: DoctorAppointmentSort, context: Context) {
        isFiltersResetted = false
        sortFilterList = sortFilterList.map { chooseClinicUi ->
            chooseClinicUi.copy(isSelected = chooseClinicUi.sortType == filter)
        }

        _sortingFilterLiveData.value = sortFilterList

        logAnalyticsFiltersChosen(type, context)
    }

    fun onDoctorFilterTouch(filter: DoctorFilterTypeUi, context: Context) {
        isFiltersResetted = false
        // Flips only the touched type, for example IS_TODAY on becomes off and the others stay as
        // they are. IS_ONLY_MEN and IS_ONLY_WOMEN can both be on, since nothing clears the other.
        doctorFiltersList = doctorFiltersList.map { doctorFilterUi ->
            if (doctorFilterUi.type == filter)
            {
                doctorFilterUi.copy(isSelected = !doctorFilterUi.isSelected)
            }
            else doctorFilterUi
        }

        _doctorFiltersLiveData.value = doctorFiltersList

        // Logged after doctorFiltersList is reassigned, so the event carries the updated selection.
        logAnalyticsFiltersChosen(type, context)
    }

    fun onClinicNetworkFilterTouch(filter: ClinicNetworkFilter, context: Context) {
        isFiltersResetted = false
        // Matched with ==, so the filter passed in must equal an entry built from the constructor
        // list, or nothing toggles.
        clinicNetworkFiltersList = clinicNetworkFiltersList.map { clinicFilterUi ->
            if (clinicFilterUi.clinicNetworkFilter == filter)
            {
                clinicFilterUi.copy(isSelected = !clinicFilterUi.isSelected)
            }
            else clinicFilterUi
        }

        _clinicNetworkFiltersLiveData.value = clinicNetworkFiltersList

        // Same as for doctor filters: logged after the list is reassigned.
        logAnalyticsFiltersChosen(type, context)
    }

    fun onResetButtonClick() {
        resetFilters()
    }

    private fun resetFilters() {
        // Сброс фильтров сортировки
        val defaultSort = DoctorAppointmentSort.default
        // Selects whichever entry equals DoctorAppointmentSort.default and clears the other.
        sortFilterList = sortFilterList.map { clinicSortingFilterUi ->
            val newValue = clinicSortingFilterUi.sortType == defaultSort
            clinicSortingFilterUi.copy(isSelected = newValue)
        }

        _sortingFilterLiveData.value = sortFilterList

        // Сброс доп фильтров
        doctorFiltersList = doctorFiltersList.map { chooseClinicFiltersUi ->
            chooseClinicFiltersUi.copy(isSelected = false)
        }

        _doctorFiltersLiveData.value = doctorFiltersList

        // Сброс фильтров сетей клиник
        clinicNetworkFiltersList = clinicNetworkFiltersList.map { clinicsNetworkFilterUi ->
            clinicsNetworkFilterUi.copy(isSelected = false)
        }

        _clinicNetworkFiltersLiveData.value = clinicNetworkFiltersList

        // Set last, after every list has been pushed. The setter then disables the button, or
        // emits nothing if the state was already reset.
        isFiltersResetted = true
    }

    fun onApplyPressed() {
        // While reset, the lists are ignored and null is returned. Any touch clears the flag, so
        // deselecting everything by hand still returns a non-null set with empty lists. Example:
        // with price sort, IS_TODAY and a network with id 7 selected, the result is
        // DoctorActiveFilterSetUi(APPOINTMENT_PRICE, [IS_TODAY], [7]).
        if (isFiltersResetted) {
            // Сброс фильтров
            _eventLiveData.setEvent(ChooseDoctorFiltersEvent.ReturnFilters(null))
        }
        else {
            // Фильтр сортировки
            val sortType = sortFilterList.firstOrNull { it.isSelected }?.sortType ?: DoctorAppointmentSort.default

            // Доп фильтры
            val selectedFilters = doctorFiltersList.filter { it.isSelected }.map { it.type }

            // Сети клиник
            val selectedClinicIds = clinicNetworkFiltersList.filter { it.isSelected }
                .map { it.clinicNetworkFilter.id }

            // Объединяем три типа фильтров в одну сущность
            val filterUi = DoctorActiveFilterSetUi(sortType, selectedFilters, selectedClinicIds)

            _eventLiveData.setEvent(ChooseDoctorFiltersEvent.ReturnFilters(filterUi))
        }
    }

}
