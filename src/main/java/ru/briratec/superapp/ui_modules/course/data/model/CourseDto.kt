/*
 * Holds one course as decoded by kotlinx.serialization and converts it field by field into the
 * domain Course.
 */
package ru.briratec.superapp.ui_modules.course.data.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.ui_modules.course.domain.model.Course

/**
 * The three nullable fields default to null, so input without imageUrl, dashboardImageUrl or
 * onboardingViewed still decodes, while every other field must be present.
 */
@Serializable
data class CourseDto(
    val id: String,
    val title: String,
    val readArticles: Int,
    val totalArticles: Int,
    val finishedBlocks: Int,
    val totalBlocks: Int,
    val isAvailable: Boolean,
    val contentSourceName: String,
    val imageUrl: String? = null,
    val dashboardImageUrl: String? = null,
    val onboardingViewed: Boolean? = null
){

    /**
     * Passes each value through unchanged, nulls included, with no checks on the article or block
     * counts.
     */
    fun toDomain() = Course(
        id = id,
        title = title,
        readArticles = readArticles,
        totalArticles = totalArticles,
        finishedBlocks = finishedBlocks,
        totalBlocks = totalBlocks,
        isAvailable = isAvailable,
        contentSourceName = contentSourceName,
        imageUrl = imageUrl,
        dashboardImageUrl = dashboardImageUrl,
        onboardingViewed = onboardingViewed
    )
}
