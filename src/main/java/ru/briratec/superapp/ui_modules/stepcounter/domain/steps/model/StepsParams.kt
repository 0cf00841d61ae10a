/*
 * Request for step data: a granulation plus from and to dates as strings.
 */
package ru.briratec.superapp.ui_modules.stepcounter.domain.steps.model

data class StepsParams constructor(
    val granulation: StepCounterPeriodGranulationType,
    val fromDate: String,
    val toDate: String
)
