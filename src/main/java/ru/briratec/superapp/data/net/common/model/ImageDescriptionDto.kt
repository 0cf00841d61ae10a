/*
 * Decodes an image entry that may carry mime type and scale factor under camelCase or snake_case
 * keys, and maps it to the domain ImageDescription.
 */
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
    val snakeCaseMimeType: String? = null,
    @SerialName("scale_factor")
    val snakeCaseScaleFactor: Int? = null,
    val size: String,
    val url: String
) {

    // The snake_case fields take precedence over the camelCase ones
    fun toDomain() = ImageDescription(
        mimeType = snakeCaseMimeType ?: mimeType!!,
        scaleFactor = snakeCaseScaleFactor ?: scaleFactor!!,
        size = size,
        url = url
    )
}
