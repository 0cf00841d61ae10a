/*
 * Drives a steps chart: a chosen period (week, month, six months or year) and an anchor date are
 * turned into a from–to range, the use case is asked for step records at daily or monthly
 * granulation, and the records are published with a printed period label through LiveData. A
 * separate content state starts as Loading and moves to Content or Error. Updates from the step
 * counter manager reload the period on screen, and previous/next navigation shifts the shared
 * anchor date before reloading. Each new load cancels the job of the one before it.
 */
package ru.briratec.superapp.ui_modules.stepcounter.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.launch
import ru.briratec.superapp.ui_modules.stepcounter.data.local.model.LastStepsCountUpdateStatus
import ru.briratec.superapp.ui_modules.stepcounter.data.stepcountermanager.StepCounterManager
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepsCountRecords
import ru.briratec.superapp.ui_modules.stepcounter.domain.steps.GetStepsDataUseCase
import ru.briratec.superapp.ui_modules.stepcounter.domain.steps.model.StepCounterPeriodGranulationType
import ru.briratec.superapp.ui_modules.stepcounter.domain.steps.model.StepsParams
import ru.briratec.superapp.ui_modules.stepcounter.ui.model.StepCounterPeriodOfTimeType
import ru.briratec.superapp.ui_modules.stepcounter.ui.utils.FromToDateHelper

class StepsDiagramViewModel(
    private val getStepsDataUseCase: GetStepsDataUseCase,
    private val stepCounterManager: StepCounterManager,
) : AppViewModel() {

    companion object {
        private const val DAYS_IN_WEEK = 7L
        private const val SIX_MONTHS = 6L

        /**
         * LLLL is the standalone month name in the default locale, used for the monthly periods.
         */
        private const val ddMMyyyy_PATTERN = "dd.MM.yyyy"
        private const val LLLLyyyy_PATTERN = "LLLL yyyy"

        /**
         * Dates are sent to the use case in ISO form, separate from the patterns used for the
         * label.
         */
        private const val DATE_PATTERN = "yyyy-MM-dd"
    }

    private val _contentStateData = MutableLiveData<ContentState>(ContentState.Loading)
    val contentStateData: LiveData<ContentState> = _contentStateData.asLiveData()

    private val _stepsLiveData = MutableLiveData<StepsCountRecords>()
    val stepsLiveData: LiveData<StepsCountRecords> = _stepsLiveData.asLiveData()

    /**
     * Navigation moves this anchor and loadSteps reads it, so it is only set back to today when
     * resetCurrentDate is true.
     */
    private var currentDate: LocalDate = LocalDate.now() // Current date for calculation from - to period

    /**
     * Kept so that a newer request can cancel an older one before the older one writes stale
     * records over it.
     */
    private var loadStepsJob: Job? = null

    init {
        // Subscribe to Steps Count Update events
        viewModelScope.launch({ error -> error.printStackTrace() }) {
            // The collection runs for the whole life of viewModelScope.
            stepCounterManager.getStepCounterDataChanges().collect {
                when (it.lastStepsCountUpdateStatus) {
                    // A successful update reloads the period on screen, or WEEK before any records
                    // exist, and does not reset the anchor, so a period the user moved to stays
                    // shown.
                    LastStepsCountUpdateStatus.SUCCESS -> loadSteps(
                        periodOfTime = _stepsLiveData.value?.periodOfTime
                            ?: StepCounterPeriodOfTimeType.WEEK,
                    )

                    LastStepsCountUpdateStatus.LOADING -> _contentStateData.value = ContentState.Loading

                    // Only the state changes, so the last loaded records stay in stepsLiveData.
                    LastStepsCountUpdateStatus.ERROR -> _contentStateData.value =
                        ContentState.Error(Throwable("Steps update is failed"))
                }
            }
        }
    }

    fun loadSteps(periodOfTime: StepCounterPeriodOfTimeType, resetCurrentDate: Boolean = false) {
        loadStepsJob?.cancel()
        loadStepsJob = viewModelScope.launch {
            try {
                // The reset happens inside the coroutine, before the range is worked out from the
                // anchor.
                if (resetCurrentDate) currentDate = LocalDate.now()    // Set current date if it necessary
                val fromDate = FromToDateHelper.getFromDate(periodOfTime, currentDate)
                val toDate = FromToDateHelper.getToDate(periodOfTime, currentDate)

                // A failed result is rethrown by getOrThrow below and ends in the Exception branch
                // as an Error state.
                val result = getStepsDataUseCase.executeWithResult(
                    StepsParams(
                        granulation = getPeriodGranulationType(periodOfTime),
                        fromDate = fromDate.format(DateTimeFormatter.ofPattern(DATE_PATTERN)),
                        toDate = toDate.format(DateTimeFormatter.ofPattern(DATE_PATTERN)),
                    )
                )

                _stepsLiveData.value = StepsCountRecords(
                    records = result.getOrThrow(),
                    periodOfTime = periodOfTime,
                    periodText = getPeriodText(periodOfTime, fromDate, toDate)
                )

                _contentStateData.value = ContentState.Content
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                _contentStateData.value = ContentState.Error(error)
            }
        }
    }

    fun refreshStepsCount() {
        // The result comes back through the collector in init, which sets Loading and then reloads
        // or sets Error.
        stepCounterManager.sendStepsCountImmediate()
    }

    /**
     * With WEEK an anchor on the 15th moves to the 8th. With MONTH, minusMonths clamps the day, so
     * the 31st becomes the last day of a shorter month, and going back and then forward may not
     * land on the same day.
     */
    fun loadPreviousPeriod() {
        val currentPeriod = _stepsLiveData.value?.periodOfTime ?: StepCounterPeriodOfTimeType.WEEK
        currentDate = when (currentPeriod) {
            StepCounterPeriodOfTimeType.WEEK -> currentDate.minusDays(DAYS_IN_WEEK)
            StepCounterPeriodOfTimeType.MONTH -> currentDate.minusMonths(1)
            StepCounterPeriodOfTimeType.YEAR -> currentDate.minusYears(1)
            StepCounterPeriodOfTimeType.SIX_MONTH -> currentDate.minusMonths(SIX_MONTHS)
        }
        loadSteps(currentPeriod)
    }

    /**
     * Mirrors loadPreviousPeriod. Nothing stops the anchor from moving past today.
     */
    fun loadNextPeriod() {
        val currentPeriod = _stepsLiveData.value?.periodOfTime ?: StepCounterPeriodOfTimeType.WEEK
        currentDate = when (currentPeriod) {
            StepCounterPeriodOfTimeType.WEEK -> currentDate.plusDays(DAYS_IN_WEEK)
            StepCounterPeriodOfTimeType.MONTH -> currentDate.plusMonths(1)
            StepCounterPeriodOfTimeType.YEAR -> currentDate.plusYears(1)
            StepCounterPeriodOfTimeType.SIX_MONTH -> currentDate.plusMonths(SIX_MONTHS)
        }
        loadSteps(currentPeriod)
    }

    /**
     * Week and month are drawn per day, and six months and year are drawn per month.
     */
    private fun getPeriodGranulationType(periodOfTime: StepCounterPeriodOfTimeType): StepCounterPeriodGranulationType =
        when (periodOfTime) {
            StepCounterPeriodOfTimeType.WEEK,
            StepCounterPeriodOfTimeType.MONTH -> StepCounterPeriodGranulationType.DAILY

            StepCounterPeriodOfTimeType.YEAR,
            StepCounterPeriodOfTimeType.SIX_MONTH -> StepCounterPeriodGranulationType.MONTHLY
        }

    /**
     * Both sides of the range use the same pattern joined by " - ": a full dd.MM.yyyy date for
     * daily periods, and month name with year for monthly ones.
     */
    private fun getPeriodText(
        periodOfTime: StepCounterPeriodOfTimeType,
        fromDate: LocalDate,
        toDate: LocalDate,
    ): String = when (periodOfTime) {
        StepCounterPeriodOfTimeType.WEEK,
        StepCounterPeriodOfTimeType.MONTH -> fromDate.format(DateTimeFormatter.ofPattern(ddMMyyyy_PATTERN)) + " - " +
            toDate.format(DateTimeFormatter.ofPattern(ddMMyyyy_PATTERN))

        StepCounterPeriodOfTimeType.YEAR,
        StepCounterPeriodOfTimeType.SIX_MONTH -> fromDate.format(DateTimeFormatter.ofPattern(LLLLyyyy_PATTERN)) + " - " +
            toDate.format(DateTimeFormatter.ofPattern(LLLLyyyy_PATTERN))
    }
}
