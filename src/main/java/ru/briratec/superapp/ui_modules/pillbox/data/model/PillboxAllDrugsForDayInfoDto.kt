package ru.briratec.superapp.ui_modules.pillbox.data.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxAllDrugsForDayInfo

@Serializable
data class PillboxAllDrugsForDayInfoDto(
    val id: String,
    val drugName: String,
    val plannedIntakeAt: String,
    val drugForm: PillboxAllDrugsDrugFormInfoDto,
    val quantity: Int,
    val status: String,
    val prevIntakeDate: String? = null,
    val nextIntakeDate: String? = null,
    val comment: String? = null
) {
    /**
     * The arguments are positional, so they must match the domain constructor's parameter order;
     * the optional dates and comment stay null when missing from the input.
     */
    fun toDomain() = PillboxAllDrugsForDayInfo(
        id, drugName, plannedIntakeAt, drugForm.toDomain(), quantity, status, prevIntakeDate, nextIntakeDate, comment
    )
}
