package ru.briratec.superapp.ui_modules.course.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue
import ru.briratec.superapp.ui_modules.course.domain.model.CourseArticleDetails
import ru.briratec.superapp.ui_modules.course.domain.model.CourseArticleDetailsMetadata

/**
 * Fields with defaults may be absent from the payload; the others must be present.
 */
@Serializable
data class CourseArticleDetailsDto(
    @SerialName("id") val id: String,
    @SerialName("title") val title: String,
    @SerialName("imageUrl") val imageUrl: String? = null,
    @SerialName("read") val read: Boolean,
    @SerialName("articleType") val articleType: String? = null,
    @SerialName("blockId") val blockId: String,
    @SerialName("metadata") val metadata: CourseArticleDetailsMetadataDto,
    @SerialName("isViewed") val isViewed: Boolean? = null
) {
    fun toDomain(): CourseArticleDetails {
        // Resolve the enum by its @SerialName value, then by constant name, then by the
        // UPPER_SNAKE_CASE form of the raw value; falls back to UNKNOWN.
        val articleType = this.articleType?.let { rawType ->
            val constantName = CourseArticleType::class.java.declaredFields
                .filter { it.isEnumConstant }
                .map {
                    val serialNameValue: String? = it.declaredAnnotations.findSerialNameValue()
                    serialNameValue to it.name
                }
                .mapNotNull {
                    // Constants with no serial name value are dropped, and the first constant
                    // whose value equals the raw string wins.
                    if (it.first != null) it.first!! to it.second
                    else null
                }
                .firstOrNull { it.first == rawType }
                ?.second
            try {
                // When nothing matched, constantName is null and the !! throws, so the catch moves
                // on to the next attempt.
                CourseArticleType.valueOf(constantName!!)
            } catch (_: java.lang.Exception) {
                try {
                    CourseArticleType.valueOf(rawType)
                } catch (_: java.lang.Exception) {
                    try {
                        CourseArticleType.valueOf(rawType.camelToUpperSnakeCase())
                    } catch (_: java.lang.Exception) {
                        // Null after all three attempts becomes UNKNOWN, but a null raw
                        // articleType skips the let, so the result stays null.
                        null
                    }
                }
            } ?: CourseArticleType.UNKNOWN
        }
        val metadata: CourseArticleDetailsMetadata = metadata.toDomain()
        // A missing isViewed is stored as false.
        return CourseArticleDetails(
            id = id,
            title = title,
            imageUrl = imageUrl,
            read = read,
            articleType = articleType,
            blockId = blockId,
            metadata = metadata,
            isViewed = isViewed ?: false
        )
    }
}
