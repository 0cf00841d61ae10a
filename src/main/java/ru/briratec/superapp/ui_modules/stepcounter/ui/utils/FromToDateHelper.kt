package ru.briratec.superapp.ui_modules.stepcounter.ui.utils

import java.time.LocalDate
import java.time.YearMonth
import ru.briratec.superapp.ui_modules.stepcounter.ui.model.StepCounterPeriodOfTimeType

/**
 * Computes the date range (from-to) for a given period type and current date.
 */
object FromToDateHelper {

    private const val DAYS_IN_WEEK = 7

    /**
     * Returns the start date of the period.
     *
     * @param periodOfTime The period type (WEEK, MONTH, etc.).
     * @param currentDate The current date to base the range on.
     * @return The start date of the period.
     */
    fun getFromDate(
        periodOfTime: StepCounterPeriodOfTimeType,
        currentDate: LocalDate
    ): LocalDate = when (periodOfTime) {
        // A week runs Monday through Sunday, because DayOfWeek values go from 1 (Monday) to 7
        // (Sunday).
        StepCounterPeriodOfTimeType.WEEK -> getFromDateForWeek(currentDate)
        StepCounterPeriodOfTimeType.MONTH -> getFromDateForMonth(currentDate)
        StepCounterPeriodOfTimeType.SIX_MONTH -> getFromDateForSixMonth(currentDate)
        StepCounterPeriodOfTimeType.YEAR -> getFromDateForYear(currentDate)
    }

    /**
     * Returns the end date of the period.
     *
     * @param periodOfTime The period type (WEEK, MONTH, etc.).
     * @param currentDate The current date to base the range on.
     * @return The end date of the period.
     */
    fun getToDate(
        periodOfTime: StepCounterPeriodOfTimeType,
        currentDate: LocalDate
    ): LocalDate = when (periodOfTime) {
        StepCounterPeriodOfTimeType.WEEK -> getToDateForWeek(currentDate)
        StepCounterPeriodOfTimeType.MONTH -> getToDateForMonth(currentDate)
        StepCounterPeriodOfTimeType.SIX_MONTH -> getToDateForSixMonth(currentDate)
        StepCounterPeriodOfTimeType.YEAR -> getToDateForYear(currentDate)
    }

    private fun getFromDateForYear(currentDate: LocalDate): LocalDate {
        // This gives 12 whole months ending with the current one. withDayOfMonth(1) comes after
        // minusMonths, so clamping a day such as 31 to a shorter month has no effect.
        return getToDateForYear(currentDate).minusMonths(11).withDayOfMonth(1)
    }

    private fun getToDateForYear(currentDate: LocalDate): LocalDate {
        // The period ends on the last day of the current month. length(isLeapYear) gives February
        // 29 days in leap years.
        return currentDate.withDayOfMonth(
            currentDate.month.length(currentDate.isLeapYear)
        )
    }

    private fun getFromDateForSixMonth(currentDate: LocalDate): LocalDate {
        // This gives 6 whole months ending with the current one, from the 1st of the month five
        // months earlier.
        return getToDateForSixMonth(currentDate).minusMonths(5).withDayOfMonth(1)
    }

    private fun getToDateForSixMonth(currentDate: LocalDate): LocalDate {
        return currentDate.withDayOfMonth(
            currentDate.month.length(currentDate.isLeapYear)
        )
    }

    private fun getFromDateForMonth(currentDate: LocalDate): LocalDate {
        // For example, day 15 moves back 14 days to the 1st.
        return currentDate.minusDays((currentDate.dayOfMonth - 1).toLong())
    }

    private fun getToDateForMonth(currentDate: LocalDate): LocalDate {
        val numberOfDaysInMonth = YearMonth.of(currentDate.year, currentDate.month).lengthOfMonth()
        // For example, day 15 in a 30-day month moves forward 15 days to the 30th.
        return currentDate.plusDays((numberOfDaysInMonth - currentDate.dayOfMonth).toLong())
    }

    private fun getFromDateForWeek(currentDate: LocalDate): LocalDate {
        // For example, a Wednesday (value 3) moves back 2 days to Monday.
        return currentDate.minusDays(
            (currentDate.dayOfWeek.value - 1).toLong()
        )
    }

    private fun getToDateForWeek(currentDate: LocalDate): LocalDate {
        // For example, a Wednesday (value 3) moves forward 4 days to Sunday.
        return currentDate.plusDays(
            (DAYS_IN_WEEK - currentDate.dayOfWeek.value).toLong()
        )
    }
}
