/*
 * Pairs a list of intakes with optional previous and next intake dates.
 */
package ru.briratec.superapp.ui_modules.pillbox.domain.main.model

data class PillboxIntakesInfo(
    val previousIntakeDate: String?,
    val nextIntakeDate: String?,
    val intakes: List<PillboxAllDrugsForDayInfo>
)
