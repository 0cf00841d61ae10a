/*
 * Maps the domain add-drug data onto its serializable DTOs field by field, and the drug mapper
 * hands each intake to the intake mapper, keeping list order.
 */
@file:JvmName("PillboxAddDrugsDtoKt")

package ru.briratec.superapp.ui_modules.pillbox.data.model

import ru.briratec.superapp.ui_modules.pillbox.domain.adddrugs.model.PillboxAddDrugsData
import ru.briratec.superapp.ui_modules.pillbox.domain.adddrugs.model.PillboxAddDrugsIntakes

/**
 * Attributes are never passed here, so the resulting DTO always keeps its null default.
 */
fun PillboxAddDrugsData.toDto(): PillboxAddDrugsDto {
    return PillboxAddDrugsDto(
        drugName = this.drugName,
        drugFormId = this.drugFormId,
        dosageUnit = this.dosageUnit,
        dosageValue = this.dosageValue,
        startDate = this.startDate,
        endDate = this.endDate,
        daysOfWeek = this.daysOfWeek,
        intakes = this.intakes.map { it.toDto() },
        comment = this.comment,
        isNotificationEnabled = this.isNotificationEnabled,
    )
}

/**
 * Copies time and quantity as they are, with no validation or conversion.
 */
fun PillboxAddDrugsIntakes.toDto(): PillboxAddDrugsIntakesDto {
    return PillboxAddDrugsIntakesDto(
        time = this.time,
        quantity = this.quantity,
    )
}
