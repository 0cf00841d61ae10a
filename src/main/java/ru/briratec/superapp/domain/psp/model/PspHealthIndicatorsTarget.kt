/*
 * Pairs a target's string value and date with a definition giving its kind, default, integer
 * bounds and step, plus optional array-length limits.
 */
package ru.briratec.superapp.domain.psp.model

data class PspHealthIndicatorsTarget(val date: String, val definition: Definition, val id: Int, val value: String) {
    data class Definition(
        val default: String,
        val fixedArrayLength: Double?,
        val id: Int,
        val kind: HealthIndicatorsType,
        val maxArrayLength: Double?,
        val maxNumericValue: Int,
        val minArrayLength: Double?,
        val minNumericValue: Int,
        val numericValueIncrementStep: Int,
        val title: String
    )
}
