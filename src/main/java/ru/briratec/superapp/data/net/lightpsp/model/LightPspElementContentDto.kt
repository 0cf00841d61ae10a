/*
 * Decodes a content payload with kotlinx.serialization and maps it one-to-one onto the domain
 * LightPspElementContent.
 */
package ru.briratec.superapp.data.net.lightpsp.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.lightpsp.model.LightPspElementContent

@Serializable
data class LightPspElementContentDto(
    val wideImageUrl: String? = null,
    val imageUrl: String? = null,
    val text: String? = null,
    val title: String? = null,
    val backgroundColor: String? = null,
    val externalId: String? = null,
) {
    fun toDomain(): LightPspElementContent = LightPspElementContent(
        wideImageUrl = wideImageUrl,
        imageUrl = imageUrl,
        text = text,
        title = title,
        backgroundColor = backgroundColor,
        externalId = externalId,
    )
}
