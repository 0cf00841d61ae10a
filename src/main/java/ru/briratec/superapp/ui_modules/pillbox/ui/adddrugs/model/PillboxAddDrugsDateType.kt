/*
 * Two values that say which end of a drug course's date range is meant.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs.model

enum class PillboxAddDrugsDateType {
    START_DATE,
    END_DATE
}
