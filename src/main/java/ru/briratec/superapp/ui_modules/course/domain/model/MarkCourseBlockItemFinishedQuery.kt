/*
 * Groups source, courseId and articleId; all three are non-null strings.
 */
package ru.briratec.superapp.ui_modules.course.domain.model

data class MarkCourseBlockItemFinishedQuery(
    val source: String,
    val courseId: String,
    val articleId: String
)
