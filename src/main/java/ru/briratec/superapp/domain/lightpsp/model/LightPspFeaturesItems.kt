/*
 * Holds one element's type with optional content, feature items and section title.
 */
package ru.briratec.superapp.domain.lightpsp.model

data class LightPspFeaturesItems(
    val elementType: ElementType,
    val content: LightPspElementContent?,
    val items: List<LightPspFeatureItem>?,
    val sectionTitle: String?
)
