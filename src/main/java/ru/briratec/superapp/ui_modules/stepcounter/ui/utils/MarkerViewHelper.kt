package ru.briratec.superapp.ui_modules.stepcounter.ui.utils

import android.content.Context
import com.github.mikephil.charting.components.MarkerView
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepsCountRecord
import ru.briratec.superapp.ui_modules.stepcounter.ui.model.StepCounterPeriodOfTimeType

/**
 * Creates a MarkerView for the StepCounter chart based on the period type.
 */
object MarkerViewHelper {

    /**
     * Returns the appropriate MarkerView instance for the given period type.
     *
     * @param context The context for MarkerView creation.
     * @param periodOfTime The period type (WEEK, MONTH, etc.).
     * @param data The list of StepsCountRecord for the chart.
     * @return A MarkerView instance (DayMarkerView or MonthMarkerView).
     */
    fun getMarkerView(
        context: Context,
        periodOfTime: StepCounterPeriodOfTimeType,
        data: List<StepsCountRecord>
    ): MarkerView = when (periodOfTime) {
        // WEEK and MONTH charts have one entry per day, so they use the day-level marker.
        StepCounterPeriodOfTimeType.WEEK -> DayMarkerView(context, data)
        StepCounterPeriodOfTimeType.MONTH -> DayMarkerView(context, data)
        // SIX_MONTH and YEAR charts have one entry per month, so the marker shows the month and
        // year. data must be indexed by the chart's x values.
        StepCounterPeriodOfTimeType.SIX_MONTH -> MonthMarkerView(context, data)
        StepCounterPeriodOfTimeType.YEAR -> MonthMarkerView(context, data)
    }
}
