/*
 * Drives a pillbox screen that pages through months and weeks, shows the intakes for a chosen day
 * and lists all drugs. setupMonthAndDayLists builds a 25-month strip around today and selects the
 * current month. Selecting a month fetches its day statuses and rebuilds a Monday-to-Sunday day
 * strip, which then selects today or the previously chosen date and loads that day's intakes.
 * Selecting a day, or jumping to a previous or next intake, reselects the month when the date lies
 * in another month. The selection fields are shared between these steps, and each load reports
 * Loading, Content or Error through its own ContentState LiveData.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.DATE
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import java.util.Calendar.getInstance
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.domain.appprefs.AppPrefsManager
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.domain.userflow.GetUserFlowFromRuntimeUseCase
import ru.briratec.superapp.domain.userflow.model.UserFlow
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.capitalizeFirstLetter
import ru.briratec.superapp.ui.utils.splitList
import ru.briratec.superapp.ui_modules.pillbox.domain.main.DeletePillboxDrugUseCase
import ru.briratec.superapp.ui_modules.pillbox.domain.main.GetPillboxAllDrugsForDayUseCase
import ru.briratec.superapp.ui_modules.pillbox.domain.main.GetPillboxAllDrugsUseCase
import ru.briratec.superapp.ui_modules.pillbox.domain.main.GetPillboxDaysInMonthStatusUseCase
import ru.briratec.superapp.ui_modules.pillbox.domain.main.SendPillboxDrugStatusUseCase
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxAllDrugsInfo
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxScheduledDay
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxScheduledDays
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.SendPillboxDrugStatusParams
import ru.briratec.superapp.ui_modules.pillbox.ui.main.model.PillboxDayDateUi
import ru.briratec.superapp.ui_modules.pillbox.ui.main.model.PillboxDayState
import ru.briratec.superapp.ui_modules.pillbox.ui.main.model.PillboxMonthDateUi
import ru.briratec.superapp.ui_modules.pillbox.ui.main.model.PillboxMonthState
import ru.briratec.superapp.ui_modules.pillbox.ui.model.PillboxAllDrugsInfoUI
import ru.briratec.superapp.ui_modules.pillbox.ui.model.PillboxIntakesInfoUi
import ru.briratec.superapp.ui_modules.pillbox.ui.model.toUiModel

/***
 * Pillbox list screen View Model
 */
class PillboxMainViewModel(// domain
    private val getPillboxAllDrugsForDayUseCase: GetPillboxAllDrugsForDayUseCase,
    private val getPillboxDaysInMonthStatusUseCase: GetPillboxDaysInMonthStatusUseCase,
    private val sendPillboxDrugStatusUseCase: SendPillboxDrugStatusUseCase,
    internal val getPillboxAllDrugsUseCase: GetPillboxAllDrugsUseCase,
    internal val deletePillboxDrugUseCase: DeletePillboxDrugUseCase,
    private val appPrefsManager: AppPrefsManager,
    private val pspTag: String?,
    internal val getUserFlowFromRuntimeUseCase: GetUserFlowFromRuntimeUseCase
) : AppViewModel() {
    /**
     * Progress of sendPillboxDrugStatus; an error from the send use case lands here as
     * ContentState.Error.
     */
    internal val _todayPageSendDrugContentStateLiveData: MutableLiveData<ContentState> =
        MutableLiveData<ContentState>()
    val todayPageSendDrugContentStateLiveData: LiveData<ContentState> =
        _todayPageSendDrugContentStateLiveData.asLiveData()

    /**
     * Progress of loading the intakes for the selected day; getAllDrugsForDay writes it, and its
     * exception handler sets Error.
     */
    internal val _todayPageDrugsContentStateLiveData: MutableLiveData<ContentState> =
        MutableLiveData<ContentState>()
    val todayPageDrugsContentStateLiveData: LiveData<ContentState> =
        _todayPageDrugsContentStateLiveData.asLiveData()

    /**
     * Progress of fetching the selected month's day statuses and rebuilding the day pages.
     */
    internal val _todayPageDaysContentStateLiveData: MutableLiveData<ContentState> =
        MutableLiveData<ContentState>()
    val todayPageDaysContentStateLiveData: LiveData<ContentState> =
        _todayPageDaysContentStateLiveData.asLiveData()

    /**
     * Progress of reading the user flow in getUserFlow, which also runs on every month status
     * load.
     */
    internal val _todayPageUserFlowStateLiveData: MutableLiveData<ContentState> =
        MutableLiveData<ContentState>()
    val todayPageUserFlowStateLiveData: LiveData<ContentState> =
        _todayPageUserFlowStateLiveData.asLiveData()

    /**
     * Unlike the other states, this one starts as Loading, so the all-drugs page shows progress
     * before the first getAllDrugs finishes; getAllDrugs and deletePillboxDrug both write it.
     */
    internal val _allDrugsPageContentStateLiveData: MutableLiveData<ContentState> =
        MutableLiveData<ContentState>(ContentState.Loading)
    val allDrugsPageContentStateLiveData: LiveData<ContentState> =
        _allDrugsPageContentStateLiveData.asLiveData()

    private val _userFlowLiveData = MutableLiveData<UserFlow>()
    /**
     * Written only by getUserFlow; getAllDrugs and deletePillboxDrug read the user flow separately
     * and pass it into each PillboxAllDrugsInfoUI.
     */
    val userFlowLiveData = _userFlowLiveData.asLiveData()

    // Список месяцев, разбитый на группы (страницы)
    private val _fullListOfMonthsLiveData = MutableLiveData<List<List<PillboxMonthDateUi>>>(emptyList())
    val fullListOfMonthsLiveData: LiveData<List<List<PillboxMonthDateUi>>> =
        _fullListOfMonthsLiveData.asLiveData()

    // Список дней, разбитый на группы (страницы)
    private val _fullListOfDaysLiveData = MutableLiveData<List<List<PillboxDayDateUi>>>(
        emptyList()
    )
    val fullListOfDayLiveData: LiveData<List<List<PillboxDayDateUi>>> =
        _fullListOfDaysLiveData.asLiveData()


    /**
     * Null when the selected day is today in local time, otherwise the day formatted with
     * local_ddMMMM; see changeTabName.
     */
    private val _selectedTabNameLiveData: MutableLiveData<String?> = MutableLiveData<String?>()
    val selectedTabNameLiveData: LiveData<String?> =
        _selectedTabNameLiveData.asLiveData()

    /**
     * Relays a page position from changeTabPagePosition with no further logic.
     */
    private val _changeTabPagePositionLiveData: MutableLiveData<Int?> = MutableLiveData<Int?>()
    val changeTabPagePositionLiveData: LiveData<Int?> =
        _changeTabPagePositionLiveData.asLiveData()

    /**
     * Intakes for the selected day; selectPreviousIntakeDate and selectNextIntakeDate read the
     * previous and next intake dates from its current value.
     */
    private val _intakesInfoForDayLiveData: MutableLiveData<PillboxIntakesInfoUi?> =
        MutableLiveData<PillboxIntakesInfoUi?>()
    val intakesInfoForDayLiveData: LiveData<PillboxIntakesInfoUi?> =
        _intakesInfoForDayLiveData.asLiveData()

    /**
     * Null until getAllDrugs or deletePillboxDrug completes.
     */
    private val _allDrugsLiveData: MutableLiveData<List<PillboxAllDrugsInfoUI>?> = MutableLiveData<List<PillboxAllDrugsInfoUI>?>()
    val allDrugsLiveData: LiveData<List<PillboxAllDrugsInfoUI>?> =
        _allDrugsLiveData.asLiveData()

    // Текущее состояние дней на текущий месяц
    private var selectedDaysList = PillboxScheduledDays()

    // Дата для текущего выбранного дня, для отображения списка лекарств
    private var selectedDayDate: String? = null

    // Дата для текущего выбранного месяца, для отображения статусов дней
    private var selectedMonthDate: String? = null

    // Первый доступный для выбора месяц
    private var firstMonth: String? = null

    // Последний доступный для выбора месяц
    private var lastMonth: String? = null

    // Позиция выбранного таба дней
    private var chosenDayTabIndex = 0

    // Позиция выбранного таба месяцев
    private var chosenMonthTabIndex = 0

    // Текущая загрузка лекарств на выбранный день
    private var allDrugsForDayJob: Job? = null

    /**
     * Index of the week page that holds the selected day; it is set when the day list is rebuilt
     * and when a day on another page is selected.
     */
    private val _selectedDayPagePositionLiveData = MutableLiveData(0)
    val selectedDayPagePositionLiveData: LiveData<Int> =
        _selectedDayPagePositionLiveData.asLiveData()

    /**
     * Index of the three-month page that holds the selected month.
     */
    private val _selectedMonthPagePositionLiveData = MutableLiveData(0)
    val selectedMonthPagePositionLiveData: LiveData<Int> =
        _selectedMonthPagePositionLiveData.asLiveData()

    /**
     * Does nothing until a day has been selected, either by setSelectedDay or by
     * getAllDaysForMonth picking today.
     */
    fun updateAllDrugsForSelectedDay() {
        selectedDayDate?.let { getAllDrugsForDay(it) }
    }

    /**
     * Does nothing until setSelectedMonth has stored a month.
     */
    fun updateDaysStatusInMonth() {
        selectedMonthDate?.let { getDaysStatusInMonth(it) }
    }

    fun updateUserFlow() {
        getUserFlow()
    }

    fun onAllDrugsUpdate() {
        getAllDrugs()
    }

    /**
     * Entry point for the date strips: building the month list selects the current month, and that
     * selection starts the status request that builds the day list, so no separate day setup is
     * needed here.
     */
    fun setupMonthAndDayLists() {
        // Формируем список из доступных месяцев
        _fullListOfMonthsLiveData.value = getMonthListCalendar()
    }

    /**
     * Формирует список доступных месяцев для выбора, разбитый на группы (страницы по 3 месяца)
     * */
    private fun getMonthListCalendar(): List<List<PillboxMonthDateUi>> {
        // The same Calendar is first read for today's month and year and is then shifted, so the
        // current values must be captured before calendar.add.
        val calendar = getInstance()
        var selectedMonthIndex = 0
        val monthList = mutableListOf<PillboxMonthDateUi>()
        val currentMonth = calendar.get(MONTH)
        val currentYear = calendar.get(YEAR)

        // Стартовая дата будет -1 год от текущей, итого диапазон 2 года
        calendar.add(Calendar.MONTH, RANGE_BEFORE_CURRENT_MONTH)

        var selectedMonth: PillboxMonthDateUi? = null

        // Indices 0 through 24 inclusive give 25 months. With today in March 2024, the strip runs
        // from March 2023 to March 2025, and the current month sits at index 12.
        for (index in MONTH_START_INDEX..MONTH_END_INDEX) {
            val givenMonth = calendar.get(MONTH)
            val givenYear = calendar.get(Calendar.YEAR)
            // Only the year is compared here; getPillboxMonthStatus adds the month comparison, so
            // exactly one month, the current one, becomes SELECTED.
            val isSelectedYearMonth = (currentYear == givenYear)

            // Calendar.MONTH is zero-based, so 1 is added before the date string is built; for
            // March, givenMonth is 2 and the month number passed is 3.
            val isoDate = UtcDate.getIsoDateStr(givenYear, givenMonth + 1)

            // Определяем статус месяца
            val monthState = getPillboxMonthStatus(
                currentMonth, givenMonth, isSelectedYearMonth
            )

            // The label is built by parsing the ISO date just built and formatting it with
            // local_MMMMyyyy.
            val item = PillboxMonthDateUi(
                isoDate,
                UtcDate.parseDate(isoDate, UtcDate.DateParseFormat.utc_iso_date)
                    .format(UtcDate.DateFormat.local_MMMMyyyy),
                monthState = monthState
            )

            // Only the current month matches, so selectedMonthIndex ends as 12 whenever the range
            // is built around today.
            if (item.monthState == PillboxMonthState.SELECTED) {
                selectedMonth = item
                selectedMonthIndex = index
            }

            monthList.add(item)

            // Заполняем первый и последний доступные месяцы
            if (index == MONTH_START_INDEX) {
                // firstMonth and lastMonth hold the strip's end dates; the padding builders
                // compare the shown month with them to make days beyond the strip unclickable.
                firstMonth = isoDate
            }
            if (index == MONTH_END_INDEX) {
                lastMonth = isoDate
            }
            // Advances one month per pass; Calendar rolls the year over, so December is followed
            // by January of the next year.
            calendar.add(Calendar.MONTH, 1)
        }

        // At this point _fullListOfMonthsLiveData still holds the previous list (empty on the
        // first call), because the new list is only returned to setupMonthAndDayLists. The new
        // items already carry SELECTED from getPillboxMonthStatus, so this call mainly stores
        // selectedMonthDate and starts the day status load.
        selectedMonth?.let { setSelectedMonth(it.monthDate) }

        // Позиция выбранного месяца в списке
        val monthNamesSelectedIndex = selectedMonthIndex / GROUP_MONTH_SIZE
        // Integer division maps the month index to its page: index 12 divided by GROUP_MONTH_SIZE
        // 3 gives page 4.
        selectMonthNamePosition(monthNamesSelectedIndex)

        // chunked splits the 25 months into 9 pages of three, with the last page holding a single
        // month.
        return monthList.chunked(GROUP_MONTH_SIZE)
    }

    /**
     * Returns SELECTED only when both the year flag and the month number match today; every other
     * month gets DEFAULT.
     */
    private fun getPillboxMonthStatus(
        currentMonth: Int,
        givenMonth: Int,
        isSelectedYearMonth: Boolean
    ): PillboxMonthState {
        if (!isSelectedYearMonth) {
            return PillboxMonthState.DEFAULT
        } else {
            if (givenMonth == currentMonth) {
                return PillboxMonthState.SELECTED
            }
            return PillboxMonthState.DEFAULT
        }
    }

    /**
     * Установка выбранного месяца
     * */
    fun setSelectedMonth(fullDate: String) {
        // Dropping everything after the last dash keeps year and month, so any day within the
        // month matches the month items; for example, 2024-05-17 becomes 2024-05.
        val selectedMonthWithoutDay = fullDate.substringBeforeLast("-")
        var newIndex = 0

        // Stored before the remap so that updateDaysStatusInMonth, checkIfShouldReselectMonth and
        // sendPillboxDrugStatus see the new month.
        selectedMonthDate = fullDate

        // Rebuilds every page, marking the matching month SELECTED and resetting any previously
        // selected one to DEFAULT. newIndex records the page of the match and stays 0 when nothing
        // matches or the list is empty.
        _fullListOfMonthsLiveData.value = _fullListOfMonthsLiveData.value?.mapIndexed { index, list ->
            list.map { month ->
                val monthWithoutDay = month.monthDate.substringBeforeLast("-")
                if(monthWithoutDay == selectedMonthWithoutDay) {
                    newIndex = index
                    return@map month.copy(monthState = PillboxMonthState.SELECTED)
                } else if (month.monthState == PillboxMonthState.SELECTED) {
                    return@map month.copy(monthState = PillboxMonthState.DEFAULT)
                }
                month
            }
        }

        // Emits a new month page position only when it differs from chosenMonthTabIndex.
        checkIfSelectedListOfMonthsIndexNotMatch(newIndex)

        // Each month selection refetches that month's day statuses and rebuilds the day strip.
        getDaysStatusInMonth(fullDate)
    }

    /**
     * Проверка соответствует ли новая позиция таба текущей
     * */
    private fun checkIfSelectedListOfMonthsIndexNotMatch(selectedListOfMonthsIndex: Int) {
        // Skipping equal positions keeps the same page from being emitted to observers again.
        if (chosenMonthTabIndex != selectedListOfMonthsIndex) {
            _selectedMonthPagePositionLiveData.value = selectedListOfMonthsIndex
            chosenMonthTabIndex = selectedListOfMonthsIndex
        }
    }

    /**
     * Установка выбранного дня
     * */
    fun setSelectedDay(fullDate: String) {
        // Stored first because getPillboxDayStatus reads it when the day list is later rebuilt for
        // a new month, so the chosen date stays SELECTED there.
        selectedDayDate = fullDate
        var newIndex = 0
        // Same remap as in setSelectedMonth, but it matches the full date. Padding days from
        // neighbouring months can match too, and newIndex becomes the week page of the match.
        _fullListOfDaysLiveData.value = _fullListOfDaysLiveData.value?.mapIndexed { index, list ->
            list.map { day ->
                if(day.fullDate == fullDate) {
                    newIndex = index
                    return@map day.copy(dayState = PillboxDayState.SELECTED)
                } else if (day.dayState == PillboxDayState.SELECTED) {
                    return@map day.copy(dayState = PillboxDayState.DEFAULT)
                }
                day
            }
        }

        // Replaces any intake load still running for the previously selected day.
        getAllDrugsForDay(fullDate)

        changeTabName(fullDate)

        // May select another month, which rebuilds the day strip asynchronously.
        checkIfSelectedMonthNotMatch(fullDate)

        checkIfSelectedListOfDaysIndexNotMatch(newIndex)
    }

    /**
     * Проверка соответствует ли месяц текущей дате
     * */
    private fun checkIfSelectedMonthNotMatch(selectedDayDate: String) {
        // Before any month is chosen there is nothing to compare with.
        if (selectedMonthDate == null) {
            return
        }
        val selectedIntakeDay = UtcDate.parseDate(selectedDayDate, UtcDate.DateParseFormat.local_iso_date)
        val selectedIntakeMonth = selectedMonthDate?.let { UtcDate.parseDate(it, UtcDate.DateParseFormat.local_iso_date) }


        // Only localMonth is compared, not the year. When they differ, the month is reselected
        // from the day's year and month; for example, selecting 2024-04-30 while May 2024 is
        // selected switches to April 2024.
        if (selectedIntakeMonth == null || selectedIntakeDay.localMonth != selectedIntakeMonth.localMonth) {
            val month = UtcDate.getIsoDateStr(selectedIntakeDay.localYear, selectedIntakeDay.localMonth)
            setSelectedMonth(month)
        }
    }

    /**
     * Проверка соответствует ли новая позиция таба текущей
     * */
    private fun checkIfSelectedListOfDaysIndexNotMatch(selectedListOfDaysIndex: Int) {
        // Same rule as for month pages: the position is written only when it changes.
        if (chosenDayTabIndex != selectedListOfDaysIndex) {
            _selectedDayPagePositionLiveData.value = selectedListOfDaysIndex
            chosenDayTabIndex = selectedListOfDaysIndex
        }
    }

    /**
     * Поменять название таба
     * */
    private fun changeTabName(fullDate: String) {
        // fullDate is parsed in local time, so the today check and the label follow the device's
        // calendar day.
        val parsed = UtcDate.parseDate(fullDate, UtcDate.DateParseFormat.local_iso_date)

        if (parsed.isTodayLocal()) {
            _selectedTabNameLiveData.value = null
            return
        }

        // Форматируем дату
        val preSelectDate = parsed.format(UtcDate.DateFormat.local_ddMMMM)
        _selectedTabNameLiveData.value = preSelectDate
    }

    /**
     * Установка выбранного месяца по позиции в списке
     * */
    private fun selectMonthNamePosition(selectedMonthIndex: Int) {
        _selectedMonthPagePositionLiveData.value = selectedMonthIndex
    }

    /**
     * Формирует список дней, который отображает все дни месяца + дни предыдущего и следующего
     * месяцев до полных недель
     * */
    private fun getAllDaysForMonth(monthString: String?): List<List<PillboxDayDateUi>> {
        // One Calendar serves first to capture today and then, after the parse below, to walk
        // through the target month.
        val calendar = getInstance()
        val dateFormat = SimpleDateFormat(YEAR_MONTH_DAY_FORMAT, Locale.getDefault())
        val dayList = mutableListOf<PillboxDayDateUi>()
        val currentDay = calendar.get(DATE)
        val currentMonth = calendar.get(MONTH)
        val currentYear = calendar.get(YEAR)

        // Replacing the part after the last dash moves any date to the first of its month, so
        // 2024-05-17 becomes 2024-05-01. When monthString is null or cannot be parsed, the
        // calendar stays on today.
        monthString?.replaceAfterLast("-", "01")?.let {
            dateFormat.parse(it)?.let { calendar.time = it }
        }

        // Добавляем в начало дни из предыдущего месяца
        if (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            // Weeks start on Monday, so when the 1st falls on any other weekday the previous
            // month's tail is prepended; May 2024 starts on a Wednesday, which adds 29 and 30
            // April.
            dayList.addAll(getLastWeekFromPreviousMonth(monthString, dateFormat))
        }

        // Only the target month's year and month are compared with today here; isToday also needs
        // the day number.
        val isSelectedMonth = (calendar.get(MONTH) == currentMonth)
        val isSelectedYear = (calendar.get(Calendar.YEAR) == currentYear)

        // Number of days in the target month, for example 31 for May or 29 for February 2024.
        val days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        for (day in 1..days) {
            val isToday = isSelectedYear && isSelectedMonth && currentDay == day

            // Setting DATE moves the calendar to the loop day, which drives both the formatted
            // date and the weekday name.
            calendar.set(DATE, day)

            // The yyyy-MM-dd strings produced here are matched against the scheduled day dates and
            // against selectedDayDate.
            val fullDate: String = dateFormat.format(calendar.time)

            val dayPillboxStatus = getPillboxDayStatus(isToday, fullDate)

            // Takes the first scheduled entry for the date; with no entry, the status is UNKNOWN.
            var scheduledStatus = selectedDaysList.scheduledDays.filter { it.date == fullDate }
            val status = if (scheduledStatus.isEmpty()) {
                PillboxScheduledDay.Status.UNKNOWN
            } else {
                scheduledStatus.first().status
            }

            // The day is disabled (greyed) when the date has no entry with a known status. Padding
            // days from neighbouring months are disabled too.
            scheduledStatus = selectedDaysList.scheduledDays.filter { it.date == fullDate && it.status != PillboxScheduledDay.Status.UNKNOWN }

            val isDisabled = scheduledStatus.isEmpty()

            // Weekday names are always Russian, whatever the device locale, and the check against
            // CHUNK_BY_SUNDAY below relies on that.
            val dayName = calendar.getDisplayName(
                Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale(RUSSIAN_LOCALE)
            )?.capitalizeFirstLetter(Locale(RUSSIAN_LOCALE))

            val dayItem = PillboxDayDateUi(
                fullDate = fullDate,
                dayName = dayName,
                dayDate = day,
                status = status,
                isToday = isToday,
                isDisabled = isDisabled,
                dayState = dayPillboxStatus,
            )

            // Selecting here also starts the intake load, so the first day strip selects today and
            // shows its intakes without a setSelectedDay call.
            if (dayPillboxStatus == PillboxDayState.SELECTED) {
                selectedDayDate = dayItem.fullDate
                getAllDrugsForDay(fullDate)
            }

            dayList.add(dayItem)
        }

        // Добавляем в конец дни из следующего месяца
        if (dayList.last().dayName != CHUNK_BY_SUNDAY) {
            // The tail is padded through the next Sunday. May 2024 ends on a Friday, so 1 and 2
            // June are appended.
            dayList.addAll(getFirstWeekOfNextMonth(monthString, dateFormat))
        }

        // With both ends padded, the list runs from a Monday to a Sunday, so its length is a
        // multiple of seven: 2 + 31 + 2 = 35 days for May 2024. The index stays 0 when the
        // selected date is not in this list.
        var selectedGroupDayIndex = 0

        // Разбиваем по группам, делим на дни недели
        val chunkedMonthList = splitList(dayList, GROUP_DAY_SIZE)
        // Each page is searched for the SELECTED day, and the last page that holds one gives the
        // page index.
        chunkedMonthList.forEachIndexed { index, list ->
            // Установка индекса для выбранного дня, чтобы установить позицию таба
            if (list.any { it.dayState == PillboxDayState.SELECTED }) {
                selectedGroupDayIndex = index
            }
        }

        // Written directly, unlike in checkIfSelectedListOfDaysIndexNotMatch, so every rebuild
        // emits the page and resyncs chosenDayTabIndex.
        _selectedDayPagePositionLiveData.value = selectedGroupDayIndex
        chosenDayTabIndex = selectedGroupDayIndex

        return chunkedMonthList
    }

    /**
     * Builds the padding before a month: it moves to the previous month's last day and walks
     * backwards, adding each day until the day just added is a Monday, then reverses the list into
     * ascending order.
     */
    private fun getLastWeekFromPreviousMonth(
        monthString: String?, dateFormat: SimpleDateFormat
    ): List<PillboxDayDateUi> {
        val calendar = getInstance()
        var dayPillboxState = PillboxDayState.DEFAULT
        val dayList = mutableListOf<PillboxDayDateUi>()

        monthString?.let {
            dateFormat.parse(it)?.let { calendar.time = it }
        }

        // Предыдущий месяц
        calendar.add(MONTH, -1)

        // Last day of the previous month, for example 30 for April; calendar.add clamps the day of
        // month, so a late day in the source month still lands inside the previous month.
        val maxDays = calendar.getActualMaximum(DATE)

        calendar.set(DATE, maxDays)
        var days = maxDays

        // Начинаем идти по предыдущему месяцу с конца,
        // чтобы заполнить дни вначале с понедельника по воскресенье
        do {
            // The do-while checks the weekday after the item is added, so the Monday itself is
            // included. With 30 April 2024 a Tuesday, the loop adds 30 and 29 and stops.
            calendar.set(DATE, days)

            val isToday = false
            val fullDate: String = dateFormat.format(calendar.time)

            val status = PillboxScheduledDay.Status.UNKNOWN

            val dayName = calendar.getDisplayName(
                Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale(RUSSIAN_LOCALE)
            )?.capitalizeFirstLetter(Locale(RUSSIAN_LOCALE))

            // When the shown month is the first of the strip, its padding days lie before the
            // available range and become UNCLICKABLE; otherwise they stay DEFAULT.
            if (monthString == firstMonth) {
                dayPillboxState = PillboxDayState.UNCLICKABLE
            }

            // Padding days are always disabled and carry UNKNOWN status, because they are never
            // looked up in selectedDaysList.
            val dayItem = PillboxDayDateUi(
                fullDate = fullDate,
                dayName = dayName,
                dayDate = days,
                status = status,
                isDisabled = true,
                dayState = dayPillboxState,
                isToday = isToday,
            )

            dayList.add(dayItem)

            days--
        } while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY)

        // Items were collected from the last day backwards, so reversing the list puts them in
        // calendar order.
        return dayList.reversed()
    }

    /**
     * Mirrors the previous builder: it starts at the next month's 1st and walks forwards, stopping
     * after the first Sunday it adds.
     */
    private fun getFirstWeekOfNextMonth(
        monthString: String?, dateFormat: SimpleDateFormat
    ): List<PillboxDayDateUi> {
        val calendar = getInstance()
        var dayPillboxState = PillboxDayState.DEFAULT
        val dayList = mutableListOf<PillboxDayDateUi>()

        monthString?.let {
            dateFormat.parse(it)?.let { calendar.time = it }
        }

        // Следующий месяц
        calendar.add(MONTH, 1)

        var dayStart = 1

        // Начинаем идти по следующему месяцу с начала,
        // чтобы заполнить дни вконце с понедельника по воскресенье
        do {
            // With 1 June 2024 a Saturday, the loop adds 1 and 2 June and stops after the Sunday.
            calendar.set(DATE, dayStart)

            val isToday = false
            val fullDate: String = dateFormat.format(calendar.time)

            val status = PillboxScheduledDay.Status.UNKNOWN

            val dayName = calendar.getDisplayName(
                Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale(RUSSIAN_LOCALE)
            )?.capitalizeFirstLetter(Locale(RUSSIAN_LOCALE))

            // Padding after the last month of the strip lies beyond the range and becomes
            // UNCLICKABLE.
            if (monthString == lastMonth) {
                dayPillboxState = PillboxDayState.UNCLICKABLE
            }

            val dayItem = PillboxDayDateUi(
                fullDate = fullDate,
                dayName = dayName,
                dayDate = dayStart,
                status = status,
                isDisabled = true,
                dayState = dayPillboxState,
                isToday = isToday,
            )

            dayList.add(dayItem)
            dayStart++
        } while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY)

        return dayList
    }

    /**
     * Today wins only while nothing has been selected. Once selectedDayDate is set, that date is
     * SELECTED in whichever list contains it, and a month without it has no selected day.
     */
    private fun getPillboxDayStatus(isToday: Boolean, fullDate: String): PillboxDayState {
        if (selectedDayDate == null && isToday) {
            return PillboxDayState.SELECTED
        }
        // Если день уже выбран, помечаем выбранным день с той же датой
        else if (selectedDayDate != null && fullDate == selectedDayDate) {
            return PillboxDayState.SELECTED
        }
        return PillboxDayState.DEFAULT
    }

    fun changeTabPagePosition(pagePosition: Int) {
        _changeTabPagePositionLiveData.value = pagePosition
    }

    /**
     * Reads the month strip itself, so it depends on setupMonthAndDayLists having stored the list.
     */
    private fun getLastAvailableDate(): String? {
        return _fullListOfMonthsLiveData.value?.last()?.last()?.monthDate
    }

    private fun getFirstAvailableDate(): String? {
        return _fullListOfMonthsLiveData.value?.first()?.first()?.monthDate
    }

    /**
     * True for today or any earlier date, false for future dates; toUiModel receives this flag for
     * the intake list.
     */
    private fun isDrugDateTodayOrBeforeTodayDate(drugDate: String) =
        !(UtcDate.parseDate(
            drugDate,
            UtcDate.DateParseFormat.local_iso_date
        ).isAfter(UtcDate.now()))

    /**
     * Moves to the previous intake date from the current day info, but only when that date's month
     * is not before the first month of the strip.
     */
    fun selectPreviousIntakeDate() {
        _intakesInfoForDayLiveData.value?.previousIntakeDate?.let {intakeDate ->
            if(isPreviousIntakeDateIsAvailable(intakeDate)) {
                // The month is reselected first so that the day strip switches to it;
                // setSelectedDay then stores selectedDayDate, which the rebuilt day list marks
                // SELECTED.
                checkIfShouldReselectMonth(intakeDate)
                setSelectedDay(intakeDate)
            }
        }
    }

    fun selectNextIntakeDate() {
        _intakesInfoForDayLiveData.value?.nextIntakeDate?.let {intakeDate ->
            if(isNextIntakeDateIsAvailable(intakeDate)) {
                checkIfShouldReselectMonth(intakeDate)
                setSelectedDay(intakeDate)
            }
        }
    }

    /**
     * Same as selectPreviousIntakeDate, but for a date supplied by the caller.
     */
    fun selectSpecificDrugPreviousIntakeDate(intakeDate: String) {
        if(isPreviousIntakeDateIsAvailable(intakeDate)) {
            checkIfShouldReselectMonth(intakeDate)
            setSelectedDay(intakeDate)
        }
    }

    fun selectSpecificDrugNextIntakeDate(intakeDate: String) {
        if(isNextIntakeDateIsAvailable(intakeDate)) {
            checkIfShouldReselectMonth(intakeDate)
            setSelectedDay(intakeDate)
        }
    }

    /**
     * For yyyy-MM-dd dates, the remaining yyyy-MM text orders correctly when compared as a string.
     * For example, 2023-02 is rejected when the strip starts at 2023-03.
     */
    private fun isPreviousIntakeDateIsAvailable(fullDate: String): Boolean {
        val intakeDate = fullDate.substringBeforeLast("-")

        val firstAvailableDate = getFirstAvailableDate()?.substringBeforeLast("-")

        return firstAvailableDate != null && intakeDate >= firstAvailableDate
    }

    /**
     * Upper-bound mirror: the intake month must not be after the strip's last month, so 2025-04 is
     * rejected when the strip ends at 2025-03.
     */
    private fun isNextIntakeDateIsAvailable(fullDate: String): Boolean {
        val intakeDate = fullDate.substringBeforeLast("-")

        val lastAvailableDate = getLastAvailableDate()?.substringBeforeLast("-")

        return lastAvailableDate != null && intakeDate <= lastAvailableDate
    }

    /**
     * Unlike checkIfSelectedMonthNotMatch, this compares year and month together, so the same
     * month in another year also triggers a reselect.
     */
    private fun checkIfShouldReselectMonth(fullDate: String) {
        val intakeMonth = fullDate.substringBeforeLast("-")
        val selectedMonth = selectedMonthDate?.substringBeforeLast("-")

        // Нужно перевыбрать месяц, чтобы перелистнуть на страницу
        if (intakeMonth != selectedMonth) {
            val intakeDay = UtcDate.parseDate(fullDate, UtcDate.DateParseFormat.local_iso_date)
            setSelectedMonth(UtcDate.getIsoDateStr(intakeDay.localYear, intakeDay.localMonth))
        }
    }

    /**
     * Загрузка лекарств на выбранный день
     * */
    private fun getAllDrugsForDay(dayDate: String) {
        // Cancelling the earlier load keeps a slower response for a previously selected day from
        // overwriting the newer day's intakes; cancellation does not reach the exception handler,
        // so no Error is shown for it.
        allDrugsForDayJob?.cancel()
        allDrugsForDayJob = viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            _todayPageDrugsContentStateLiveData.value = ContentState.Error(throwable)
        }) {
            _todayPageDrugsContentStateLiveData.value = ContentState.Loading
            // Computed before the request, by comparing the local date of dayDate with now.
            val isTodayOrBefore = isDrugDateTodayOrBeforeTodayDate(dayDate)
            // getOrThrow rethrows a failed result, which reaches the handler and becomes
            // ContentState.Error.
            val intakesInfo = getPillboxAllDrugsForDayUseCase.executeWithResult(dayDate).getOrThrow()
            _intakesInfoForDayLiveData.value = intakesInfo.toUiModel(isTodayOrBefore)
            _todayPageDrugsContentStateLiveData.value = ContentState.Content
        }
    }

    /**
     * Загрузка статусов дней в месяце и перестроение списка дней
     * */
    private fun getDaysStatusInMonth(monthDate: String) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            _todayPageDaysContentStateLiveData.value = ContentState.Error(throwable)
        }) {
            // The user flow is refreshed with every month load, in its own coroutine that reports
            // through its own state.
            getUserFlow()
            _todayPageDaysContentStateLiveData.value = ContentState.Loading
            // selectedDaysList must be replaced before getAllDaysForMonth runs, because that
            // method reads each day's status and disabled flag from it.
            selectedDaysList = getPillboxDaysInMonthStatusUseCase.executeWithResult(monthDate).getOrThrow()
            _fullListOfDaysLiveData.value = getAllDaysForMonth(monthDate)
            _todayPageDaysContentStateLiveData.value = ContentState.Content
        }
    }

    fun getAllDrugs() {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            _allDrugsPageContentStateLiveData.value = ContentState.Error(throwable)
        }) {
            _allDrugsPageContentStateLiveData.value = ContentState.Loading
            // async followed directly by await runs the two requests one after the other, not in
            // parallel; a failure in either one propagates to the launch and its handler.
            val pillboxAllDrugs: List<PillboxAllDrugsInfo> = async {
                getPillboxAllDrugsUseCase.executeWithResult(Unit).getOrThrow()
            }.await()
            val userFlow = async {
                getUserFlowFromRuntimeUseCase.execute(Unit)
            }.await()
            // Each drug is wrapped together with the same user flow.
            _allDrugsLiveData.value = pillboxAllDrugs.map { PillboxAllDrugsInfoUI(it, userFlow) }
            _allDrugsPageContentStateLiveData.value = ContentState.Content
        }
    }

    fun sendPillboxDrugStatus(drugId: String, isDrugTaken: Boolean) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            _todayPageSendDrugContentStateLiveData.value = ContentState.Error(throwable)
        }) {
            _todayPageSendDrugContentStateLiveData.value = ContentState.Loading
            // Ошибка отправки передаётся в обработчик, статусы дней перезапрашиваются после успешной отправки
            sendPillboxDrugStatusUseCase.executeWithResult(SendPillboxDrugStatusParams(drugId, isDrugTaken)).getOrThrow()
            _todayPageSendDrugContentStateLiveData.value = ContentState.Content
            // Only the month's day statuses are reloaded here; updateAllDrugsForSelectedDay
            // reloads the selected day's intake list.
            selectedMonthDate?.let { getDaysStatusInMonth(it) }
        }
    }

    fun deletePillboxDrug(drugId: String) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            _allDrugsPageContentStateLiveData.value = ContentState.Error(throwable)
        }) {
            _allDrugsPageContentStateLiveData.value = ContentState.Loading
            // Deletion and refetch share one block, so a failed deletion stops at getOrThrow
            // before the refetch, and the all-drugs page shows the error.
            val pillboxAllDrugs: List<PillboxAllDrugsInfo> = async {
                deletePillboxDrugUseCase.executeWithResult(drugId).getOrThrow()
                getPillboxAllDrugsUseCase.executeWithResult(Unit).getOrThrow()
            }.await()
            val userFlow = async {
                getUserFlowFromRuntimeUseCase.execute(Unit)
            }.await()
            _allDrugsLiveData.value = pillboxAllDrugs.map { PillboxAllDrugsInfoUI(it, userFlow) }
            // After a deletion, the selected day's intakes are reloaded so that the day view
            // matches the new drug list.
            updateAllDrugsForSelectedDay()
            _allDrugsPageContentStateLiveData.value = ContentState.Content
        }
    }

    /**
     * Called both from updateUserFlow and from each getDaysStatusInMonth.
     */
    private fun getUserFlow() {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            _todayPageUserFlowStateLiveData.value = ContentState.Error(throwable)
        }) {
            _todayPageUserFlowStateLiveData.value = ContentState.Loading
            _userFlowLiveData.value = getUserFlowFromRuntimeUseCase.execute(Unit)
            _todayPageUserFlowStateLiveData.value = ContentState.Content
        }
    }

    fun analyticsPillboxTapped() {
        // Exactly one event is logged per call: the first-tap event when
        // isFirstPillboxFromMainTapped is true, otherwise the regular tap event. The flag is only
        // read here.
        if (appPrefsManager.isFirstPillboxFromMainTapped) {
            analyticsLog(AnalyticsEvent.AnalyticsEventPillboxFirstTapped(pspTag))
            return
        }
        analyticsLog(AnalyticsEvent.AnalyticsEventPillboxTapped(pspTag))
    }

    /**
     * Each analytics helper passes pspTag, which may be null, into its event.
     */
    fun analyticsPillboxCreatePill() {
        analyticsLog(AnalyticsEvent.AnalyticsEventPillboxCreatePill(pspTag))
    }

    fun analyticsPillboxDeletePill() {
        analyticsLog(AnalyticsEvent.AnalyticsEventPillboxDeletePill(pspTag))
    }

    fun analyticsPillboxPillStatusChanged(status: String) {
        analyticsLog(AnalyticsEvent.AnalyticsEventPillboxPillStatusChange(pspTag, status))
    }

    fun analyticsPillboxZdravcityOpen() {
        analyticsLog(AnalyticsEvent.AnalyticsEventPillboxZdravcityOpen(pspTag))
    }

    /**
     * Page sizes, ranges and formats used by the month and day strip builders above.
     */
    companion object {
        /**
         * Размер группы дней (страницы)
         */
        private const val GROUP_DAY_SIZE = 7

        /**
         * Размер группы месяцев (страницы)
         */
        private const val GROUP_MONTH_SIZE = 3

        /**
         * Начало диапазона перед выбранным месяцем
         * |-1ой год (индекс 0 .. 12)| + |выбр.месяц (индекс 12, -1ый год)| ..
         * */
        private const val RANGE_BEFORE_CURRENT_MONTH = -12

        /**
         * Последний 24ый месяц (2ой год)
         * */
        private const val MONTH_END_INDEX = 24

        /**
         * Начало возможных месяцев (1ый год)
         * */
        private const val MONTH_START_INDEX = 0

        /**
         * Начало дня
         * */
        private const val START_DAY_INDEX = 1

        /**
         *  Название недели (разделитель)
         * */
        private const val CHUNK_BY_SUNDAY = "Вс"

        /**
         * Формат даты
         * */
        private const val YEAR_MONTH_DAY_FORMAT = "yyyy-MM-dd"

        /**
         * A Locale built from this tag gives Russian weekday names whatever the device locale,
         * which keeps the comparison with CHUNK_BY_SUNDAY valid.
         */
        private const val RUSSIAN_LOCALE = "ru"
    }
}
