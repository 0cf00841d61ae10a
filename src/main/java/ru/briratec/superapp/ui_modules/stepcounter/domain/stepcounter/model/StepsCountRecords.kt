/*
 * Bundles step records with the period type they cover and a display text for that period; the
 * period type comes from the UI model package.
 */
package ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model

import ru.briratec.superapp.ui_modules.stepcounter.ui.model.StepCounterPeriodOfTimeType

data class StepsCountRecords constructor(
    val records: List<StepsCountRecord>,
    val periodOfTime: StepCounterPeriodOfTimeType,
    val periodText: String
)
