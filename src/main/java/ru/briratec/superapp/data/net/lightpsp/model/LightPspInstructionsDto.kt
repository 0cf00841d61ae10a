/*
 * Deserializes an instruction list with an optional title and note, and converts it to domain
 * data.
 */
package ru.briratec.superapp.data.net.lightpsp.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.lightpsp.model.LightPspInstructionsData

@Serializable
data class LightPspInstructionsDto(
    val title: String? = null,
    val items: List<LightPspInstructionDto>,
    val note: String? = null,
) {
    /**
     * Items are numbered from one in list order, so the third item gets position 3, and the note
     * becomes the hint.
     */
    fun toDomain() = LightPspInstructionsData(
        title = title,
        hint = note,
        instructions = items.mapIndexed { index, instructionDto -> instructionDto.toDomain(index + 1) },
    )
}
