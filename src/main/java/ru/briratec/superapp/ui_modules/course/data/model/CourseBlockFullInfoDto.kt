/*
 * Holds a course block in serialized form and converts it, with its items, into the domain
 * CourseBlockFullInfo.
 */
package ru.briratec.superapp.ui_modules.course.data.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.ui_modules.course.domain.model.CourseBlockFullInfo

/**
 * Only imageUrl and isViewed have defaults, so kotlinx.serialization accepts input without them.
 */
@Serializable
class CourseBlockFullInfoDto(
    val id: String,
    val title: String,
    val isAvailable: Boolean,
    val finished: Boolean,
    val order: Int,
    val imageUrl: String? = null,
    val items: List<CourseBlockItemDto>,
    val isViewed: Boolean? = null
) {
    /**
     * The comparison isViewed == true turns a missing (null) value into false.
     */
    fun toDomain() = CourseBlockFullInfo(
        id = id,
        title = title,
        isAvailable = isAvailable,
        imageUrl = imageUrl,
        finished = finished,
        order = order,
        items = items.map { it.toDomain() },
        isViewed = isViewed == true
    )
}
