/*
 * Deserializes a dialog-finished payload, defaulting a missing operation to null, and copies it
 * into DialogFinishedResponse.
 */
package ru.briratec.superapp.data.net.chat.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.chat.model.DialogFinishedResponse

@Serializable
data class DialogFinishedResponseDto(
        val operation: String? = null
) {
    fun toDomain() = DialogFinishedResponse(
            operation = operation
    )
}
