package ru.briratec.superapp.ui_modules.course.data.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.ui_modules.course.domain.model.CourseAuthorInfo

/**
 * Decoding fails without id, lastName or firstName; the other fields may be absent and default to
 * null.
 */
@Serializable
data class CourseAuthorDto(
    val id: String,
    val lastName: String,
    val firstName: String,
    val patronymic: String? = null,
    val description: String? = null,
    val imageUrl: String? = null
) {
    fun toDomain(): CourseAuthorInfo = CourseAuthorInfo(
        id = id,
        lastName = lastName,
        firstName = firstName,
        patronymic = patronymic,
        description = description,
        imageUrl = imageUrl
    )
}
