/*
 * Deserializes one instruction entry and maps it to domain data, with its text becoming the
 * description.
 */
package ru.briratec.superapp.data.net.lightpsp.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.lightpsp.model.LightPspInstructionData

@Serializable
class LightPspInstructionDto(
    val title: String,
    val text: String? = null,
) {
    /**
     * The payload has no position, so the caller supplies it.
     */
    fun toDomain(position: Int) = LightPspInstructionData(
        position = position,
        title = title,
        description = text,
    )
}
