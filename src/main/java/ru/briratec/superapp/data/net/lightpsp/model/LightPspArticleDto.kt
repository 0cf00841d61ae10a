/*
 * Decodes one article with kotlinx.serialization and converts it to its domain form; only
 * description and previewImageUrl may be absent from the payload.
 */
package ru.briratec.superapp.data.net.lightpsp.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.lightpsp.model.LightPspArticleData

@Serializable
data class LightPspArticleDto(
    val id: String,
    val title: String,
    val description: String? = null,
    val previewImageUrl: String? = null,
    val contentUrl: String,
    val hasVideo: Boolean,
) {
    /**
     * A null description becomes an empty string, while a null previewImageUrl stays null.
     */
    fun toDomain(): LightPspArticleData =
        LightPspArticleData(
            id = id,
            title = title,
            description = description.orEmpty(),
            previewImageUrl = previewImageUrl,
            contentUrl = contentUrl,
            hasVideo = hasVideo,
        )
}
