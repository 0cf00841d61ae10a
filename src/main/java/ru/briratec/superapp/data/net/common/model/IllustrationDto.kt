package ru.briratec.superapp.data.net.common.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.common.model.Illustration

/**
 * DTO класса иллюстраций
 */
@Serializable
data class IllustrationDto(
    val images: List<ImageDescriptionDto>
) {
    /**
     * Keeps image order; an empty images list stays empty.
     */
    fun toDomain() = Illustration(
        images.map { it.toDomain() }
    )
}
