package ru.briratec.superapp.ui_modules.pillbox.data.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxAllDrugsInfo

/**
 * Only dosage and comment have null defaults, so only those keys may be absent from the input.
 */
@Serializable
data class PillboxAllDrugsInfoDto(
    val id: String,
    val drugName: String,
    val startDate: String,
    val endDate: String,
    val daysOfWeek: List<Int>,
    val intakeTimes: List<String>,
    val drugForm: PillboxAllDrugsDrugFormInfoDto,
    val dosage: PillboxAllDrugsDosageInfoDto? = null,
    val sumQuantity: Int,
    val comment: String? = null
) {
    /**
     * A null dosage stays null rather than being converted.
     */
    fun toDomain() = PillboxAllDrugsInfo(
        id = id,
        drugName = drugName,
        startDate = startDate,
        endDate = endDate,
        daysOfWeek = daysOfWeek,
        intakeTimes = intakeTimes,
        drugForm = drugForm.toDomain(),
        dosage = dosage?.toDomain(),
        sumQuantity = sumQuantity,
        comment = comment

    )
}
