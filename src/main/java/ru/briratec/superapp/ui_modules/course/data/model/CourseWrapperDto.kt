/*
 * Serializable wrapper holding a required list of CourseDto entries under items.
 */
package ru.briratec.superapp.ui_modules.course.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CourseWrapperDto(
    val items: List<CourseDto>,
)
