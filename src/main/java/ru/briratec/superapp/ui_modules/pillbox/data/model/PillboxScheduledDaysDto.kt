/*
 * Deserializes a list of scheduled days and converts it, entry by entry, into the domain model.
 */
package ru.briratec.superapp.ui_modules.pillbox.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxScheduledDays

@Serializable
data class PillboxScheduledDaysDto(
    @SerialName("scheduledDays")
    val scheduledDays: List<PillboxScheduledDayDto>
) {
    /**
     * An empty list yields an empty domain list, and entry order is kept.
     */
    fun toDomain() =
        PillboxScheduledDays(
            scheduledDays = scheduledDays.map {
                it.toDomain()
            }
        )
}
