package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.analysis.model

/**
 * Данные о референсных значениях показателей.
 */
data class AnalysisReferenceValueUI(
    val min: Float,
    val max: Float,
    val data: List<ReferenceValueDataUI>
)
