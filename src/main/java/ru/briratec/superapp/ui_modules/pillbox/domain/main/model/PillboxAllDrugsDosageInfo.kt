/*
 * Dosage unit, title and numeric value, any of which may be null.
 */
package ru.briratec.superapp.ui_modules.pillbox.domain.main.model

data class PillboxAllDrugsDosageInfo(
    val unit: String?,
    val title: String?,
    val value: Double?
)
