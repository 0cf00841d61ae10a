/*
 * UI form of intake data: converted per-day entries plus previous and next intake dates, each of
 * which may be null.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui.model

import ru.briratec.superapp.ui_modules.pillbox.ui.main.model.PillboxMainAllDrugsForDayUi

data class PillboxIntakesInfoUi(
    val intakes: List<PillboxMainAllDrugsForDayUi>,
    val previousIntakeDate: String?,
    val nextIntakeDate: String?
)
