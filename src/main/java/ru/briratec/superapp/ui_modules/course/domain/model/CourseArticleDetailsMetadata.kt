/*
 * Optional link, preview text and external id attached to a course article.
 */
package ru.briratec.superapp.ui_modules.course.domain.model

data class CourseArticleDetailsMetadata(
    val url: String?,
    val preview: String?,
    val externalId: String?,
)
