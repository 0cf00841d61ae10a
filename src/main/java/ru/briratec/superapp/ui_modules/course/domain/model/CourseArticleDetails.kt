/*
 * Describes one course article with its block id, optional type, image, read and viewed flags, and
 * nested metadata.
 */
package ru.briratec.superapp.ui_modules.course.domain.model

import ru.briratec.superapp.ui_modules.course.data.model.CourseArticleType

data class CourseArticleDetails(
    val id: String,
    val title: String,
    val imageUrl: String?,
    val read: Boolean,
    val articleType: CourseArticleType?,
    val blockId: String,
    val metadata: CourseArticleDetailsMetadata,
    val isViewed: Boolean,
)
