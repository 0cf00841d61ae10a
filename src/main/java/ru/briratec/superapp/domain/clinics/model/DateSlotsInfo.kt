/*
 * Wraps the list of dates; the list may be null as well as empty.
 */
package ru.briratec.superapp.domain.clinics.model

data class DateSlotsInfo(
    val dateItems: List<DateSlotInfo>?
)
