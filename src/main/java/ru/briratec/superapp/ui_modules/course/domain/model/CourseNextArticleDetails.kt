/*
 * Wraps a single nullable next-article id, with value-based equality.
 */
package ru.briratec.superapp.ui_modules.course.domain.model

data class CourseNextArticleDetails(
    val nextArticleId: String?
)
