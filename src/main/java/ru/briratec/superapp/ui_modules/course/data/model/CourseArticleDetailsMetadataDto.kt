package ru.briratec.superapp.ui_modules.course.data.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.ui_modules.course.domain.model.CourseArticleDetailsMetadata

@Serializable
data class CourseArticleDetailsMetadataDto(
    val url: String? = null,
    val preview: String? = null,
    val externalId: String? = null
) {
    /**
     * Fields are copied unchanged, so any missing value stays null.
     */
    fun toDomain(): CourseArticleDetailsMetadata {
        return CourseArticleDetailsMetadata(url = url, preview = preview, externalId = externalId)
    }
}
