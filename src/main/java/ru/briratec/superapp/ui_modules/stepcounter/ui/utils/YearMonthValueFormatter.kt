/*
 * Labels a year chart's x-axis with the uppercased first letter of the month name. The float x
 * value is truncated to an index into data, and that record's recordDate is parsed as yyyy-MM-dd.
 */
package ru.briratec.superapp.ui_modules.stepcounter.ui.utils

import com.github.mikephil.charting.formatter.ValueFormatter
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepsCountRecord

class YearMonthValueFormatter(val data: List<StepsCountRecord>) : ValueFormatter() {
    /**
     * An out-of-range index or a null date gives an empty label; for example, x 2.7 reads data[2].
     */
    override fun getFormattedValue(value: Float): String =
        data.getOrNull(value.toInt())?.recordDate?.let {
            LocalDate.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                .format(DateTimeFormatter.ofPattern("MMM"))
                .first().toString().uppercase(Locale.getDefault())
        } ?: ""
}
