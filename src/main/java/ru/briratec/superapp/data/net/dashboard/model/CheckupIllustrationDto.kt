/*
 * Serializable wrapper around one list of image descriptions, kept by kotlinx.serialization under
 * the single "images" field.
 */
package ru.briratec.superapp.data.net.dashboard.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.data.net.common.model.ImageDescriptionDto

@Serializable
data class CheckupIllustrationDto(
	val images: List<ImageDescriptionDto>
)
