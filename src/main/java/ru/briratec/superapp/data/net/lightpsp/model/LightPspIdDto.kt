package ru.briratec.superapp.data.net.lightpsp.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.lightpsp.model.LightPspIdData

@Serializable
data class LightPspIdDto(
    val pspId: String,
) {
    /**
     * Passes pspId through unchanged, with no validation here.
     */
    fun toDomain() = LightPspIdData(pspId)
}
