/*
 * Describes one block of work hours as a day plus start and end times, each stored as a UtcDate.
 */
package ru.briratec.superapp.domain.common.model

import ru.briratec.superapp.ui.utils.UtcDate

data class WorkHours(val dayOfWeek: UtcDate, val timeStart: UtcDate, val timeEnd: UtcDate)
