/*
 * UI state of one day cell: date fields, the domain schedule status, and flags that default to an
 * ordinary, enabled, unselected day.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui.main.model

import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxScheduledDay

data class PillboxDayDateUi(
    val fullDate: String,
    val dayName: String?,
    val dayDate: Int,
    val status: PillboxScheduledDay.Status,
    val isToday: Boolean = false,
    val isDisabled: Boolean = false,
    val dayState: PillboxDayState = PillboxDayState.DEFAULT
)
