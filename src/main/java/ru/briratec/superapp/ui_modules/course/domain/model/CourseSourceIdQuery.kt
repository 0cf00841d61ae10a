/*
 * Pairs source and courseId as a value-compared data class.
 */
package ru.briratec.superapp.ui_modules.course.domain.model

data class CourseSourceIdQuery(
    val source: String,
    val courseId: String
)
