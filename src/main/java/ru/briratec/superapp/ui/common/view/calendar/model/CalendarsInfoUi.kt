/*
 * Bundles the calendars with the slot info for one chosen day; updateSlots returns a changed copy
 * instead of editing this one.
 */
package ru.briratec.superapp.ui.common.view.calendar.model

import ru.briratec.superapp.ui.utils.UtcDate

data class CalendarsInfoUi(
    val calendars: List<CalendarDataUi>,
    val slotsInfo: SlotsInfoUi
) {
    companion object {
        /**
         * Starts with no calendars and no chosen day, so the slots state is None.
         */
        fun default() = CalendarsInfoUi(
            calendars = emptyList(),
            slotsInfo = SlotsInfoUi(null)
        )
    }

    fun updateSlots(
        day: UtcDate,
        slots: List<AvailableTimeUi>? = null,
        slotsError: Throwable? = null,
        slotsState: SlotsState? = null
    ): CalendarsInfoUi {
        // A passed slotsState wins; otherwise an error gives LoadingError, non-empty slots give
        // Data, and null or empty slots give EmptyData.
        return copy(
            slotsInfo = slotsInfo.copy(
                day = day,
                slotsError = slotsError,
                slots = slots ?: emptyList(),
                slotsState = slotsState ?: if (slotsError != null) SlotsState.LoadingError
                else if (slots != null && slots.isNotEmpty()) SlotsState.Data
                else SlotsState.EmptyData
            )
        )
    }
}
