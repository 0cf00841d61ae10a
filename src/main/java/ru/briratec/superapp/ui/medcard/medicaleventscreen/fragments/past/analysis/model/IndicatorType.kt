/*
 * Three-state marker stored as the type of each AnalysisIndicatorUI.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.analysis.model

enum class IndicatorType {
    NONE,
    NORMAL,
    BEYOND
}
