/*
 * Entry in AnalysisReferenceValueUI.data holding a text value, a float value and a nullable date.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.analysis.model

import ru.briratec.superapp.ui.utils.UtcDate

data class ReferenceValueDataUI(
    val value: String,
    val formattedValue: Float,
    val date: UtcDate?
)
