package ru.briratec.superapp.ui_modules.stepcounter.ui.utils

import com.github.mikephil.charting.formatter.ValueFormatter
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepsCountRecord

/**
 * Formats X-axis values for daily step data, showing date and weekday.
 *
 * @param data The list of StepsCountRecord providing context.
 */
class DayValueFormatter(val data: List<StepsCountRecord>) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        // toInt truncates, so 2.7 reads record 2. An x outside the data yields an empty label.
        val recordDate = data.getOrNull(value.toInt())?.recordDate ?: return ""

        val date = LocalDate.parse(recordDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"))

        val dayMonth = date.format(DateTimeFormatter.ofPattern("dd.MM"))
        // The weekday name follows the default locale. Only its first letter is upper-cased.
        val dayOfWeek = date.format(DateTimeFormatter.ofPattern("EEE")).replaceFirstChar { it.uppercase(Locale.getDefault()) }
        // The "\n" is the delimiter that CustomXAxisRenderer splits on to get two lines.
        return "$dayMonth\n$dayOfWeek"
    }
}
