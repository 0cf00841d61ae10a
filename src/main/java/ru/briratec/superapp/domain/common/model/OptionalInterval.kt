/*
 * Holds a mutable start and end time, either of which may be absent, and derives the span between
 * them in minutes.
 */
package ru.briratec.superapp.domain.common.model

import java.io.Serializable
import ru.briratec.superapp.ui.utils.UtcDate

data class OptionalInterval(
    var dateStart: UtcDate?,
    var dateEnd: UtcDate?,
) : Serializable {
    val durationMinutes: Long
        get() {
            // Gives 0 when either bound is null; the !! are needed because var properties cannot
            // be smart-cast.
            return if (dateStart != null && dateEnd != null) {
                dateStart!!.between(dateEnd!!, UtcDate.Measurement.MINUTE)
            } else {
                0L
            }
        }
}
