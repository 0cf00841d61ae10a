/*
 * Pairs an optional section title with recommendations data that is never null.
 */
package ru.briratec.superapp.domain.lightpsp.model

data class RecommendationSectionInfo(
    val sectionTitle: String?,
    val recommendationsData: LightPspRecommendationsData,
)
