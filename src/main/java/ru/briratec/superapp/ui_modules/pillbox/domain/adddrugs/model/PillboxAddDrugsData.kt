/*
 * Carries everything sent when adding a drug; dosage unit, dosage value and comment are nullable,
 * so they may be absent.
 */
package ru.briratec.superapp.ui_modules.pillbox.domain.adddrugs.model

data class PillboxAddDrugsData(
    val drugName: String,
    val drugFormId: Int,
    val dosageUnit: String?,
    val dosageValue: Double?,
    val startDate: String,
    val endDate: String,
    val daysOfWeek: List<Int>,
    val intakes: List<PillboxAddDrugsIntakes>,
    val comment: String?,
    val isNotificationEnabled: Boolean
)
