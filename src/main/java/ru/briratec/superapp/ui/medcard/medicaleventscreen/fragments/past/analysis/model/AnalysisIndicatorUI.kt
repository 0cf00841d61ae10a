package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.analysis.model

/**
 * Результат анализа.
 */
data class AnalysisIndicatorUI(
    val name: String,
    val formattedValue: Float,
    val value: String,
    val clarification: String,
    val description: String,
    val type: IndicatorType,
    val referenceValue: AnalysisReferenceValueUI
)
