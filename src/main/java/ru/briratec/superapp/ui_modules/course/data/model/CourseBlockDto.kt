package ru.briratec.superapp.ui_modules.course.data.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.ui_modules.course.domain.model.CourseBlock
import ru.briratec.superapp.ui_modules.course.domain.model.CourseBlockContentSummary

/**
 * Only title and imageUrl may be absent from the payload and then become null; a missing required
 * field makes decoding fail.
 */
@Serializable
data class CourseBlockDto(
    val id: String,
    val title: String? = null,
    val isAvailable: Boolean,
    val imageUrl: String? = null,
    val finished: Boolean,
    val contentSummary: CourseBlockContentSummaryDto,
) {
    /**
     * Position is not in the serialized data; the caller supplies it and it is copied unchanged.
     */
    fun toDomain(position: Int): CourseBlock {
        val summary: CourseBlockContentSummary = this.contentSummary.toDomain()
        return CourseBlock(
            id = this.id,
            title = this.title,
            isAvailable = this.isAvailable,
            imageUrl = this.imageUrl,
            finished = this.finished,
            contentSummary = summary,
            position = position,
        )
    }
}
