/*
 * Serializable holder for an optional next-article id, converted into the domain
 * CourseNextArticleDetails.
 */
package ru.briratec.superapp.ui_modules.course.data.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.ui_modules.course.domain.model.CourseNextArticleDetails

@Serializable
data class CourseNextArticleDetailsDto(
    val nextArticleId: String? = null,
) {
    fun toDomain(): CourseNextArticleDetails {
        // Passes the id positionally; if the field is absent from the input, the domain id is
        // null.
        return CourseNextArticleDetails(
            nextArticleId,
        )
    }
}
