/*
 * UI model for one month entry, pairing a date string and display name, with DEFAULT state unless
 * given another.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui.main.model

data class PillboxMonthDateUi(
    val monthDate: String,
    val monthName: String,
    val monthState: PillboxMonthState = PillboxMonthState.DEFAULT
)
