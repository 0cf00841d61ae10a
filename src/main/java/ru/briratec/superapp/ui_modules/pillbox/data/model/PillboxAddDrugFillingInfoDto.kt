package ru.briratec.superapp.ui_modules.pillbox.data.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxAddDrugFillingInfo

/**
 * Every field defaults to null, so a payload missing any key still deserializes.
 */
@Serializable
data class PillboxAddDrugFillingInfoDto(

    val drugName: String? = null,
    val drugFormId: Int? = null,
    val dosageUnit: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val daysOfWeek: List<Int>? = null,

    val intakes: List<PillboxAddDrugsIntakesDto>? = null,
) {
    /**
     * Nulls pass through unchanged; a null intakes list stays null rather than becoming empty.
     */
    fun toDomain() = PillboxAddDrugFillingInfo(
        drugName = drugName,
        drugFormId = drugFormId,
        dosageUnit = dosageUnit,
        startDate = startDate,
        endDate = endDate,
        daysOfWeek = daysOfWeek,
        intakes = intakes?.map { it.toDomain() }
    )
}
