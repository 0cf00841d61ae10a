/*
 * UI intake status; EMPTY is used when no lookup matches.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui.main.model

enum class PillboxDrugTakenStatusUi {
    EMPTY,
    TAKEN,
    NOT_TAKEN
}
