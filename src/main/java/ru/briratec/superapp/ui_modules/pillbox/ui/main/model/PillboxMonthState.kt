/*
 * Selection state of a month entry: DEFAULT unless explicitly marked SELECTED.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui.main.model

enum class PillboxMonthState{
    DEFAULT,
    SELECTED
}
