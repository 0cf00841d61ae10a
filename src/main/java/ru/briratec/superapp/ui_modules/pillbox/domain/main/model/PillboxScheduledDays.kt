/*
 * Wraps a list of scheduled days, which is empty when none is given.
 */
package ru.briratec.superapp.ui_modules.pillbox.domain.main.model

data class PillboxScheduledDays(
    val scheduledDays: List<PillboxScheduledDay> = emptyList()
)
