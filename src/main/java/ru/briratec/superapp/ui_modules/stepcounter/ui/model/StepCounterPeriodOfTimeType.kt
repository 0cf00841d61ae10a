/*
 * Time spans a step-count period can cover, from a week to a year.
 */
package ru.briratec.superapp.ui_modules.stepcounter.ui.model

enum class StepCounterPeriodOfTimeType {

    WEEK,
    MONTH,
    SIX_MONTH,
    YEAR

}
