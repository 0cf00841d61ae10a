/*
 * Picks the x-axis label formatter for a step chart's period. WEEK, MONTH, SIX_MONTH and YEAR each
 * map to their own ValueFormatter, built over the same record list the chart plots. The constants
 * hold date pattern strings and an empty label.
 */
package ru.briratec.superapp.ui_modules.stepcounter.ui.utils

import com.github.mikephil.charting.formatter.ValueFormatter
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepsCountRecord
import ru.briratec.superapp.ui_modules.stepcounter.ui.model.StepCounterPeriodOfTimeType

object XAxisTextFormatterHelper {

    const val ddMM_FORMATTER = "dd.MM"
    const val MMM_FORMATTER = "MMM"
    const val EEE_FORMATTER = "EEE"
    const val LLL_FORMATTER = "LLL"
    const val dd_FORMATTER = "dd"
    const val yyyyMMdd_FORMATTER = "yyyy-MM-dd"
    const val EMPTY_TEXT = ""

    /**
     * The when has no else branch, so a new period type will not compile until it is given a
     * formatter here.
     */
    fun getXAxisTextFormatter(
        periodOfTime: StepCounterPeriodOfTimeType,
        data: List<StepsCountRecord>
    ): ValueFormatter =
        when (periodOfTime) {
            StepCounterPeriodOfTimeType.WEEK -> {
                DayValueFormatter(data)
            }
            StepCounterPeriodOfTimeType.MONTH -> {
                MonthValueFormatter(data)
            }
            StepCounterPeriodOfTimeType.SIX_MONTH -> {
                SixMonthValueFormatter(data)
            }
            StepCounterPeriodOfTimeType.YEAR -> {
                YearMonthValueFormatter(data)
            }
        }
}
