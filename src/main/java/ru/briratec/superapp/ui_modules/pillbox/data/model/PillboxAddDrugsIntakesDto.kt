package ru.briratec.superapp.ui_modules.pillbox.data.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.ui_modules.pillbox.domain.adddrugs.model.PillboxAddDrugsIntakes

/**
 * Neither field has a default, so decoding fails when either key is absent.
 */
@Serializable
data class PillboxAddDrugsIntakesDto(
    val time: String,
    val quantity: Int,
) {
    fun toDomain() = PillboxAddDrugsIntakes(
        time = time,
        quantity = quantity
    )
}
