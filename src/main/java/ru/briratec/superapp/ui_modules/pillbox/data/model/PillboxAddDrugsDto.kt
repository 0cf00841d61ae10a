/*
 * Kotlinx-serializable transfer object for a drug added to the pillbox: name, form id, optional
 * dosage, date range, weekdays, intakes, comment and notification flag, with attributes optional.
 */
package ru.briratec.superapp.ui_modules.pillbox.data.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttribute

@Serializable
data class PillboxAddDrugsDto(
    val drugName: String,
    val drugFormId: Int,
    val dosageUnit: String?,
    val dosageValue: Double?,
    val startDate: String,
    val endDate: String,
    val daysOfWeek: List<Int>,
    val intakes: List<PillboxAddDrugsIntakesDto>,
    val comment: String?,
    val isNotificationEnabled: Boolean,
    val attributes: List<RequestAttribute>? = null,
)
