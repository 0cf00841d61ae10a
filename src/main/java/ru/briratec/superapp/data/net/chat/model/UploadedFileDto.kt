package ru.briratec.superapp.data.net.chat.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.chat.model.ChatMessageInfo

@Serializable
data class UploadedFileDto(
    val id: String? = null,
    val name: String? = null,
    val contentType: String? = null,
    val reference: String? = null,
    val previewReference: String? = null
) {
    /**
     * The mapping renames fields: reference becomes fileUrl and previewReference becomes
     * previewUrl, and null values pass through as null.
     */
    fun toDomain() = ChatMessageInfo.Attachment(
        fileId = id,
        fileUrl = reference,
        fileName = name,
        mimeType = contentType,
        previewUrl = previewReference
    )
}
