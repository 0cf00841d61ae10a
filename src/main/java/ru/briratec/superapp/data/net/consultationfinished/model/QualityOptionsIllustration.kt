package ru.briratec.superapp.data.net.consultationfinished.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.data.net.common.model.ImageDescriptionDto

/**
 * An empty images list makes the mapped QualityOption.imageUrl null.
 */
@Serializable
data class QualityOptionsIllustration(
    val images: List<ImageDescriptionDto>
)
