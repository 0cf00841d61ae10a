package ru.briratec.superapp.ui_modules.pillbox.data.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxArchiveDrugsInfo

/**
 * Only dosage and comment have defaults, so JSON may omit them; every other key must be present to
 * decode.
 */
@Serializable
data class PillboxArchiveDrugsInfoDto(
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
     * Dates and intake times are passed through as unparsed strings, and a null dosage stays null.
     */
    fun toDomain() = PillboxArchiveDrugsInfo(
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
