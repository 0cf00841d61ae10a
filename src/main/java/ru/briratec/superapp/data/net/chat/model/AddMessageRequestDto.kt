/*
 * Serializable request body for adding a chat message that carries either text or uploaded
 * resources. The companion builds each shape and leaves the other fields null.
 */
package ru.briratec.superapp.data.net.chat.model

import kotlinx.serialization.Serializable
import java.util.UUID

@Serializable
data class AddMessageRequestDto(
    val messageId: String,
    val text: String? = null,
    val quotedMessageId: String? = null,
    val resources: List<UploadedFileDto>? = null
) {
    companion object {
        fun create(text: String): AddMessageRequestDto {
            // Text messages get a fresh random UUID as their id, while createAttachment takes the
            // id from the caller.
            val id = UUID.randomUUID().toString()

            return AddMessageRequestDto(
                messageId = id,
                text = text
            )
        }

        fun createAttachment(messageId: String, resourceIds: List<String>): AddMessageRequestDto {
            return AddMessageRequestDto(
                messageId = messageId,
                resources = resourceIds.map { UploadedFileDto(it) }
            )
        }
    }

}
