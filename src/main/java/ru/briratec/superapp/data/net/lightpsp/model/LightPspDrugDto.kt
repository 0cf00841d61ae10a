package ru.briratec.superapp.data.net.lightpsp.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.lightpsp.drugchoice.model.LightPspDrug

@Serializable
data class LightPspDrugDto(
    val drugId: String,
    val drugTitle: String,
    val isSelected: Boolean,
) {
    /**
     * Copies all three fields unchanged, with no validation or defaults.
     */
    fun toDomain(): LightPspDrug =
        LightPspDrug(
            drugId = drugId,
            drugTitle = drugTitle,
            isSelected = isSelected,
        )
}
