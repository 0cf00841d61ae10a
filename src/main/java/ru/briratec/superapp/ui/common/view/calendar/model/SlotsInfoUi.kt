/*
 * Holds the chosen day with its slots, any load error and the load state.
 */
package ru.briratec.superapp.ui.common.view.calendar.model

import ru.briratec.superapp.ui.utils.UtcDate

data class SlotsInfoUi(
    var day: UtcDate?,
    var slotsError: Throwable? = null,
    val slots: List<AvailableTimeUi> = emptyList(),
    val slotsState: SlotsState = SlotsState.None
)
