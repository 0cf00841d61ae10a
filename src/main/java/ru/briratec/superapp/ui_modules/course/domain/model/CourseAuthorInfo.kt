/*
 * Author profile with required id and names, plus optional patronymic, description and image.
 */
package ru.briratec.superapp.ui_modules.course.domain.model

data class CourseAuthorInfo(
    val id: String,
    val lastName: String,
    val firstName: String,
    val patronymic: String?,
    val description: String?,
    val imageUrl: String?,
)
