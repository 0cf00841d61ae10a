package ru.briratec.superapp.data.net.psp.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.psp.model.PspInfoName

/**
 * Programme name as shown on its card: the text and its colour.
 */
@Serializable
data class PspInfoNameDto(
    val text: String,
    val color: String,
) {
    fun toDomain() = PspInfoName(
        text = text,
        color = color,
    )
}
