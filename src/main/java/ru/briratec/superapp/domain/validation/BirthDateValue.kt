/*
 * Accepts a dotted date only when its year exceeds minValidYear.
 */
package ru.briratec.superapp.domain.validation

import ru.briratec.superapp.ui.utils.UtcDate

internal data class BirthDateValue(val date: String, val minValidYear: Int = 1900): ValidationValue() {

    /**
     * Any parse exception yields false, and the comparison is strict, so a year of 1900 fails with
     * the default minimum.
     */
    override fun isValid(): Boolean = kotlin.runCatching {
        UtcDate.parseDate(
            date,
            UtcDate.DateParseFormat.utc_ru_dots_date
        ).utcYear > minValidYear
    }.getOrDefault(false)

}
