/*
 * View model for a screen that adds a drug to a pillbox. On creation it loads the drug units and
 * release forms and sets the start date to today and the end date to three months later. Its
 * LiveData lists of forms, week days and time-and-quantity rows change as the screen toggles
 * items. On send it checks the required fields, converts the stored dates and times into the
 * request model, and runs the send use case. Both use case calls report progress through the same
 * contentStateData, and the frequency flag and dosage unit must be set before sending because the
 * send step reads them.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import kotlinx.coroutines.launch
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui_modules.pillbox.domain.adddrugs.GetPillboxAddDrugsCreationInfoUseCase
import ru.briratec.superapp.ui_modules.pillbox.domain.adddrugs.SendAddedPillboxDrugUseCase
import ru.briratec.superapp.ui_modules.pillbox.domain.adddrugs.model.PillboxAddDrugsData
import ru.briratec.superapp.ui_modules.pillbox.domain.adddrugs.model.PillboxAddDrugsIntakes
import ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs.model.PillboxAddDrugFillingInfoUi
import ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs.model.PillboxAddDrugFormsUi
import ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs.model.PillboxAddDrugTimeAndNumbersUi
import ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs.model.PillboxAddDrugUnitUi
import ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs.model.PillboxAddDrugsDateType
import ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs.model.PillboxAddDrugsIntakesUi
import ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs.model.PillboxAddDrugsPeriodDays
import ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs.model.getChosenDaysListOfIndexes
import ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs.model.toUi

class PillboxAddDrugsViewModel(
    private val getPillboxAddDrugsCreationInfoUseCase: GetPillboxAddDrugsCreationInfoUseCase,
    private val sendAddedPillboxDrugUseCase: SendAddedPillboxDrugUseCase
) : AppViewModel() {

    /**
     * When true, the day-of-week selection is skipped when checking the form, and sending uses the
     * full everyday index list instead.
     */
    private var isReceptionsFrequencyEveryday = false
    private var selectedDosageUnit: String? = null

    /**
     * Starts as Loading because init fetches the creation info at once.
     */
    private val _contentStateData = MutableLiveData<ContentState>(ContentState.Loading)
    val contentStateData = _contentStateData.asLiveData()

    /**
     * Only ever set to true, and only after a successful send; it holds no value before that.
     */
    private val _successfullySentData = MutableLiveData<Boolean>()
    val successfullySentData = _successfullySentData.asLiveData()

    private val _listOfDrugUnitsLiveData =
        MutableLiveData<List<PillboxAddDrugUnitUi>>()
    val listOfDrugUnitsLiveData = _listOfDrugUnitsLiveData.asLiveData()

    private val _listOfDrugFormsLiveData =
        MutableLiveData<List<PillboxAddDrugFormsUi>>()
    val listOfDrugReleaseFormsLiveData = _listOfDrugFormsLiveData.asLiveData()

    /**
     * Starts empty rather than null, so toggling a day before setListOfPeriodDays maps over
     * nothing instead of clearing the list.
     */
    private val _listOfDrugPeriodDaysLiveData =
        MutableLiveData<List<PillboxAddDrugsPeriodDays>>(emptyList())
    val listOfDrugPeriodDaysLiveData = _listOfDrugPeriodDaysLiveData.asLiveData()

    /**
     * Starts with one default row, so the screen always begins with one intake entry.
     */
    private val _listOfTimeAndNumberLiveData =
        MutableLiveData(listOf(PillboxAddDrugTimeAndNumbersUi()))
    val listOfTimeAndNumberLiveData = _listOfTimeAndNumberLiveData.asLiveData()

    private val _chosenStartDateAsString = MutableLiveData<String>()
    val chosenStartDateAsString = _chosenStartDateAsString.asLiveData()

    private val _chosenEndDateAsString = MutableLiveData<String>()
    val chosenEndDateAsString = _chosenEndDateAsString.asLiveData()

    private val _presetFillingInfoLiveData = MutableLiveData<PillboxAddDrugFillingInfoUi>()
    val presetFillingInfoLiveData = _presetFillingInfoLiveData.asLiveData()

    /**
     * getCreationInfo only launches a coroutine, so the dates are preset right away while units
     * and forms are still loading.
     */
    init {
        getCreationInfo()
        setPresetStartAndEndDate()
    }

    /**
     * Sets Content whatever the current state is, including Loading.
     */
    fun resetContentStateError() {
        _contentStateData.value = ContentState.Content
    }

    private fun setPresetStartAndEndDate() {
        // The start date comes from UtcDate's local fields, while the end date below comes from
        // LocalDate.now() in the default zone.
        UtcDate.now().let { now ->
            formatChosenDate(
                PillboxAddDrugsDateType.START_DATE,
                now.localYear, now.localMonth, now.localDay
            )
        }
        // plusMonths clamps to the last valid day: 31 January gives 30 April, or 29 April in a
        // leap year.
        LocalDate.now()
            .plusMonths(THREE_MONTHS)
            .let { three_month_later ->
                formatChosenDate(
                    PillboxAddDrugsDateType.END_DATE,
                    three_month_later.year, three_month_later.monthValue, three_month_later.dayOfMonth
                )
            }
    }

    /**
     * Returns null until the creation info has loaded.
     */
    fun getListOfDrugUnits() = listOfDrugUnitsLiveData.value

    fun setListOfPeriodDays(listOfPeriodDays: List<PillboxAddDrugsPeriodDays>) {
        _listOfDrugPeriodDaysLiveData.value = listOfPeriodDays
    }

    /**
     * Single choice with toggle-off: the tapped item flips and every other item is cleared. With 2
     * selected, tapping 2 leaves none selected and tapping 3 leaves only 3. Every item's isEnabled
     * is overwritten, and the list stays null before loading.
     */
    fun selectDrugForm(selectedDrugFormId: Int, isAllItemsEnabled: Boolean = true) {
        _listOfDrugFormsLiveData.value =
            _listOfDrugFormsLiveData.value?.map { item ->
                with(item) { copy(isSelected = (selectedDrugFormId == id) && !isSelected, isEnabled = isAllItemsEnabled) }
            }
    }

    fun selectPeriodDay(selectedPeriodDayId: Int) {
        _listOfDrugPeriodDaysLiveData.value =
            _listOfDrugPeriodDaysLiveData.value?.map { item ->
                with(item) {
                    // Multiple choice: only the matching day flips and the others keep their
                    // state.
                    if (selectedPeriodDayId == dayIndex) copy(isSelected = !isSelected)
                    else this
                }
            }
    }

    /**
     * Rows are matched by their position field, not by list index. If no row matches, the list is
     * re-posted unchanged.
     */
    fun selectTimeAndNumber(timeAndNumbersUi: PillboxAddDrugTimeAndNumbersUi) {
        _listOfTimeAndNumberLiveData.value =
            _listOfTimeAndNumberLiveData.value?.map { item ->
                if (timeAndNumbersUi.position == item.position) {
                    item.copy(time = timeAndNumbersUi.time, number = timeAndNumbersUi.number)
                } else item
            }
    }

    fun setReceptionsFrequency(isEveryday: Boolean) {
        isReceptionsFrequencyEveryday = isEveryday
    }

    fun convertIntakesToTimeAndNumberList(
        intakesList: List<PillboxAddDrugsIntakesUi>,
        isNumberDisabled: Boolean? = null
    ) {
        // Replaces all rows and renumbers positions from zero by index, so positions made earlier
        // by addTimeAndNumbers are discarded.
        _listOfTimeAndNumberLiveData.value =
            intakesList.mapIndexed { index, it ->
                PillboxAddDrugTimeAndNumbersUi(index, it.time, it.quantity, isNumberDisabled)
            }
    }

    fun selectedDosageUnit(dosageUnit: String) {
        selectedDosageUnit = dosageUnit
    }

    /**
     * Both branches build an ISO date-time string, parse it and format it for display. The result
     * is later parsed back with local_ru_dots_date, so the two formats have to stay matching.
     */
    fun formatChosenDate(type: PillboxAddDrugsDateType, year: Int, month: Int, dayOfMonth: Int) {
        when (type) {
            PillboxAddDrugsDateType.END_DATE -> _chosenEndDateAsString.value =
                UtcDate.parseDate(
                    UtcDate.getIsoDateTimeStr(year, month, dayOfMonth),
                    UtcDate.DateParseFormat.local_iso_date_time
                ).format(UtcDate.DateFormat.local_ddMMyyyy)

            PillboxAddDrugsDateType.START_DATE -> _chosenStartDateAsString.value =
                UtcDate.parseDate(
                    UtcDate.getIsoDateTimeStr(year, month, dayOfMonth),
                    UtcDate.DateParseFormat.local_iso_date_time
                ).format(UtcDate.DateFormat.local_ddMMyyyy)
        }
    }

    /**
     * The caller supplies the position, and removal and editing find rows by it, so positions
     * should not repeat.
     */
    fun addTimeAndNumbers(position: Int) {
        _listOfTimeAndNumberLiveData.value =
            _listOfTimeAndNumberLiveData.value?.plus(PillboxAddDrugTimeAndNumbersUi(position))
    }

    /**
     * With no row at that position nothing is posted. With duplicate positions only the first
     * match is removed.
     */
    fun removeTimeAndNumbers(position: Int) {
        _listOfTimeAndNumberLiveData.value
            ?.find { it.position == position }
            ?.let { item ->
                _listOfTimeAndNumberLiveData.value =
                    _listOfTimeAndNumberLiveData.value?.minus(item)
            }
    }

    /**
     * False while the forms have not loaded.
     */
    fun isReleaseDrugFormSelected() =
        listOfDrugReleaseFormsLiveData.value?.any { it.isSelected }
            ?: false

    /**
     * Everyday frequency always passes; otherwise at least one day must be selected.
     */
    fun isAnyDrugReceptionsDaysSelected() =
        if (!isReceptionsFrequencyEveryday)
            _listOfDrugPeriodDaysLiveData.value?.any { it.isSelected } ?: false
        else true

    private fun getCreationInfo() {
        viewModelScope.launch {
            try {
                _contentStateData.value = ContentState.Loading

                // getOrThrow turns a failed result into an exception, so a failure here or in toUi
                // ends in the Error state.
                getPillboxAddDrugsCreationInfoUseCase.executeWithResult(Unit)
                    .getOrThrow()
                    .toUi()
                    .let { info ->
                        _listOfDrugUnitsLiveData.value = info.drugUnits
                        _listOfDrugFormsLiveData.value = info.drugForms
                    }

                _contentStateData.value = ContentState.Content

            } catch (e: Exception) {
                _contentStateData.value = ContentState.Error(e)
            }
        }
    }

    /**
     * Gathers the current form state into a PillboxAddDrugsData and sends it in a coroutine.
     */
    fun sendAddedPillboxDrug(drugName: String, dosageName: String?, comment: String? = null, notificationsEnabled: Boolean) {
        val selectedDrugFormId =
            listOfDrugReleaseFormsLiveData.value?.find { it.isSelected }?.id
        // Accepts a comma as the decimal mark, so "1,5" becomes 1.5. A null dosage stays null.
        val dosageNameDouble =
            dosageName?.replace(",", ".")?.toDouble()
        val startDateFormatted =
            _chosenStartDateAsString.value?.let {
                // Turns the display string back into an ISO date. A parse that returns null leaves
                // the date null, which blocks the send below.
                UtcDate.parseDate(it, UtcDate.DateParseFormat.local_ru_dots_date)
                    ?.format(UtcDate.DateFormat.local_iso_date)
            }
        val endDateFormatted =
            _chosenEndDateAsString.value?.let {
                UtcDate.parseDate(it, UtcDate.DateParseFormat.local_ru_dots_date)
                    ?.format(UtcDate.DateFormat.local_iso_date)
            }
        val chosenDaysList = _listOfDrugPeriodDaysLiveData.value
        val intakesList = listOfTimeAndNumberLiveData.value
            ?.map {
                // Each row's hours-and-minutes time is reformatted into the longer time format the
                // request model carries.
                PillboxAddDrugsIntakes(
                    UtcDate.parseDate(it.time, UtcDate.DateParseFormat.local_time_hours_minutes)
                        .format(UtcDate.DateFormat.local_HHmmssSSSSSSS),
                    it.number
                )
            }

        // If any required value is null, nothing is sent and no state changes.
        if (selectedDrugFormId != null && startDateFormatted != null && endDateFormatted != null
            && chosenDaysList != null && intakesList != null) {
            // Everyday frequency sends the complete index list; otherwise only the indexes of the
            // selected days are sent.
            val chosenDaysListOfIndexes = if (isReceptionsFrequencyEveryday) PillboxAddDrugsPeriodDays.getEverydayListOfIndexes()
                                          else chosenDaysList.getChosenDaysListOfIndexes()

            with(
                PillboxAddDrugsData(
                    drugName = drugName,
                    drugFormId = selectedDrugFormId,
                    dosageUnit = selectedDosageUnit,
                    dosageValue = dosageNameDouble,
                    startDate = startDateFormatted,
                    endDate = endDateFormatted,
                    daysOfWeek = chosenDaysListOfIndexes,
                    intakes = intakesList,
                    comment = comment,
                    isNotificationEnabled = notificationsEnabled
                )
            ) {
                viewModelScope.launch {
                    try {
                        _contentStateData.value = ContentState.Loading
                        // this@with is the PillboxAddDrugsData built above.
                        sendAddedPillboxDrugUseCase.executeWithResult(this@with).getOrThrow()
                        // On success only this flag changes; contentStateData keeps the Loading
                        // value set above.
                        _successfullySentData.value = true

                    } catch (e: Exception) {
                        _contentStateData.value = ContentState.Error(e)
                    }
                }
            }
        }
    }


    companion object {
        /**
         * Number of months added to today for the default end date.
         */
        private const val THREE_MONTHS = 3L
    }
}
