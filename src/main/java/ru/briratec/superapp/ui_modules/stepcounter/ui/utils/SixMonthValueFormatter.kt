package ru.briratec.superapp.ui_modules.stepcounter.ui.utils

import com.github.mikephil.charting.formatter.ValueFormatter
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepsCountRecord

/**
 * Formats X-axis values for six-month step data, showing the abbreviated month name.
 *
 * @param data The list of StepsCountRecord providing context.
 */
class SixMonthValueFormatter(val data: List<StepsCountRecord>) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        // toInt truncates, so 2.7 reads record 2. An x outside the data yields an empty label.
        val recordDate = data.getOrNull(value.toInt())?.recordDate ?: return ""
        // "LLL" gives the standalone abbreviated month name in the default locale on a single
        // line.
        return LocalDate.parse(recordDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            .format(DateTimeFormatter.ofPattern("LLL"))
    }
}
