/*
 * Holds one date, kept as a string, and whether any slots exist on it.
 */
package ru.briratec.superapp.domain.clinics.model

data class DateSlotInfo(
    val date: String,
    val hasSlots: Boolean
)
