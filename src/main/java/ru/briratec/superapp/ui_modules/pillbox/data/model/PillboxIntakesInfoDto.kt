package ru.briratec.superapp.ui_modules.pillbox.data.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxIntakesInfo

@Serializable
data class PillboxIntakesInfoDto(
    val summaryPrevIntakeDate: String? = null,
    val summaryNextIntakeDate: String? = null,
    val intakes: List<PillboxAllDrugsForDayInfoDto>,
) {
    /**
     * Null dates stay null, and an empty intakes list gives an empty domain list.
     */
    fun toDomain() = PillboxIntakesInfo(
        previousIntakeDate = summaryPrevIntakeDate,
        nextIntakeDate = summaryNextIntakeDate,
        intakes = intakes.map { intake -> intake.toDomain() },
    )
}
