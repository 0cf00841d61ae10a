/*
 * Sets how step data is grouped: one value per day or per month.
 */
package ru.briratec.superapp.ui_modules.stepcounter.domain.steps.model

enum class StepCounterPeriodGranulationType {
    DAILY,
    MONTHLY
}
