/*
 * Holds one bookable time slot: its id, start time, length in minutes and cost.
 */
package ru.briratec.superapp.ui.common.view.calendar.model

import ru.briratec.superapp.domain.common.model.Cost
import ru.briratec.superapp.ui.utils.UtcDate

data class AvailableTimeUi(
    val id: Int,
    val startTime: UtcDate,
    val durationMinutes: Long,
    val cost: Cost
)
