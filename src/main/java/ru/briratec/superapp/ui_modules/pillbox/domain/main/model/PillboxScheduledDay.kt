/*
 * Tags a date string with one of four intake statuses.
 */
package ru.briratec.superapp.ui_modules.pillbox.domain.main.model

data class PillboxScheduledDay(
    val date: String,
    val status: Status
) {
    enum class Status {
        EMPTY,
        NOT_TAKEN,
        TAKEN,
        UNKNOWN
    }
}
