package ru.briratec.superapp.data.net.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.common.model.ImageDescription

@Serializable
data class ImageDescriptionDto(
    @SerialName("mimeType")
    val mimeType: String? = null,
    @SerialName("scaleFactor")
    val scaleFactor: Int? = null,
    @SerialName("mime_type")
    val mimeType1: String? = null,
    @SerialName("scale_factor")
    val scaleFactor1: Int? = null,
    val size: String,
    val url: String
) {

    // The snake_case fields take precedence over the camelCase ones
    fun toDomain() = ImageDescription(
        mimeType = mimeType1 ?: mimeType!!,
        scaleFactor = scaleFactor1 ?: scaleFactor!!,
        size = size,
        url = url
    )
}
