/*
 * Immutable pair of a date string and the step count for it.
 */
package ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model

data class StepsCountRecord constructor(
    val recordDate: String,
    val stepsCount: Int
)
