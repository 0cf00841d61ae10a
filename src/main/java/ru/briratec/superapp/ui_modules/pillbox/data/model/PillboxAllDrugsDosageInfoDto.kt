/*
 * Serializable dosage record whose unit, title and value all default to null, so a payload missing
 * any of these keys still decodes.
 */
package ru.briratec.superapp.ui_modules.pillbox.data.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxAllDrugsDosageInfo

@Serializable
data class PillboxAllDrugsDosageInfoDto(
    val unit: String? = null,
    val title: String? = null,
    val value: Double? = null,
) {
    /**
     * Nulls pass through unchanged, so the domain model must accept each field being absent.
     */
    fun toDomain() = PillboxAllDrugsDosageInfo(
        unit = unit,
        title = title,
        value = value
    )
}
