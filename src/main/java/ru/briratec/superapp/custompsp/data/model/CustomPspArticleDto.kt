/*
 * Decodes an article with kotlinx serialization and maps it to the domain model, turning the
 * numeric id into a string and a missing description into an empty string.
 */
package ru.briratec.superapp.custompsp.data.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.custompsp.domain.dashboard.model.CustomPspArticleData

/**
 * Only description and previewImageUrl have defaults, so decoded input may omit just those two
 * fields.
 */
@Serializable
data class CustomPspArticleDto(
    val id: Long,
    val title: String,
    val description: String? = null,
    val previewImageUrl: String? = null,
    val isRead: Boolean,
    val contentUrl: String,
    val hasVideo: Boolean,
) {
    fun toDomain(): CustomPspArticleData = CustomPspArticleData(
        id = id.toString(),
        title = title,
        description = description ?: "",
        previewImageUrl = previewImageUrl,
        isRead = isRead,
        contentUrl = contentUrl,
        hasVideo = hasVideo,
    )
}
