/*
 * Fills a chart marker for one highlighted entry: the entry's x value indexes the records list,
 * and that record's step count, a plural step word and its date (parsed from yyyy-MM-dd, shown as
 * dd.MM.yyyy plus " г.") go into three TextViews. The marker is then drawn centred above the
 * touched point.
 */
package ru.briratec.superapp.ui_modules.stepcounter.ui.utils

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import ru.briratec.superapp.R
import ru.briratec.superapp.ui.utils.extensions.getQuantityString
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepsCountRecord

/**
 * A custom MarkerView for displaying detailed information about a day's step count
 * in the StepCounter chart.
 *
 * @param context The context used to access resources.
 * @param data The list of StepsCountRecord to display.
 */
class DayMarkerView(
    context: Context,
    val data: List<StepsCountRecord>
) : MarkerView(context, R.layout.view_marker_chart) {

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // A null entry falls back to index 0, and x is truncated, so 2.7 reads record 2.
        val index = e?.x?.toInt() ?: 0
        // A negative index leaves the previous content showing and skips the base refresh.
        if (index < 0) return

        val steps = data[index].stepsCount
        findViewById<TextView>(R.id.steps_count_tv)?.text = steps.toString()

        val stepsText = R.plurals.step_counter_count.getQuantityString(steps)
        findViewById<TextView>(R.id.steps_tv)?.text = stepsText

        val date = LocalDate.parse(
            data[index].recordDate,
            DateTimeFormatter.ofPattern("yyyy-MM-dd")
        )
        val dateText = date.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")) + " г."
        findViewById<TextView>(R.id.date_tv)?.text = dateText

        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // Shifting left by half the width and up by the full height puts the marker's bottom
        // centre on the point; a 200x80 view gives (-100, -80).
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }
}
