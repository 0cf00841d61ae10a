/*
 * Serializable instruction entry that converts into PspInstructionData.
 */
package ru.briratec.superapp.custompsp.data.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.custompsp.domain.dashboard.model.PspInstructionData

@Serializable
data class PspInstructionDto(
    val title: String,
    val text: String? = null,
) {
    /**
     * The position comes from the caller because the DTO holds none; a missing text stays null as
     * the description.
     */
    fun toDomain(
        position: Int,
    ): PspInstructionData = PspInstructionData(
        position = position,
        title = title,
        description = text,
    )
}
