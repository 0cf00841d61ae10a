/*
 * Display state of a day cell: normal, selected or not clickable.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui.main.model

enum class PillboxDayState {
    DEFAULT,
    SELECTED,
    UNCLICKABLE
}
