/*
 * Builds a pair of UTC date-time strings and fills in a missing end. A missing from becomes the
 * current time. A missing to becomes from plus MONTH_MS, or the current time plus MONTH_MS when
 * both are missing. Every string uses the utc_iso_date_time_zone format.
 */
package ru.briratec.superapp.domain.med.doctor.model.common

import kotlinx.serialization.Serializable
import ru.briratec.superapp.ui.utils.MONTH_MS
import ru.briratec.superapp.ui.utils.UtcDate

@Serializable
data class IntervalUtcFormat(
    val from: String,
    val to: String,
) {
    companion object {
        fun getInterval(
            from: UtcDate? = null,
            to: UtcDate? = null,
        ): IntervalUtcFormat {
            // The current time is read once before branching, so both ends of the default interval
            // come from the same instant.
            val dateUtcNow = UtcDate.now()

            return when {
                from != null && to != null -> {
                    IntervalUtcFormat(
                        from = from.format(UtcDate.DateFormat.utc_iso_date_time_zone),
                        to = to.format(UtcDate.DateFormat.utc_iso_date_time_zone)
                    )
                }

                // When only to is given, from is the current time even if to lies before it,
                // because the order of the two ends is not checked.
                from == null && to != null -> {
                    IntervalUtcFormat(
                        from = dateUtcNow.format(UtcDate.DateFormat.utc_iso_date_time_zone),
                        to = to.format(UtcDate.DateFormat.utc_iso_date_time_zone)
                    )
                }

                from != null && to == null -> {
                    // Here to is derived from the given from, not from the current time.
                    IntervalUtcFormat(
                        from = from.format(UtcDate.DateFormat.utc_iso_date_time_zone),
                        to = from.plus(MONTH_MS).format(UtcDate.DateFormat.utc_iso_date_time_zone)
                    )
                }

                else -> {
                    IntervalUtcFormat(
                        from = dateUtcNow.format(UtcDate.DateFormat.utc_iso_date_time_zone),
                        to = dateUtcNow.plus(MONTH_MS).format(UtcDate.DateFormat.utc_iso_date_time_zone)
                    )
                }
            }
        }

    }
}
