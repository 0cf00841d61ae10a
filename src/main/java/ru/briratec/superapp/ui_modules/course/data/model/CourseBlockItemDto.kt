/*
 * Converts a serialized course block item into its domain model, replacing a missing short
 * description with an empty string and resolving the article type text to a CourseArticleType
 * constant. The resolution reads the enum's constants by reflection, pairs each serial name
 * annotation value with its constant name, then tries three valueOf lookups in turn and falls back
 * to UNKNOWN.
 */
package ru.briratec.superapp.ui_modules.course.data.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue
import ru.briratec.superapp.ui_modules.course.domain.model.CourseBlockItem

@Serializable
data class CourseBlockItemDto(
    val id: String,
    val title: String,
    val previewImageUrl: String,
    val shortDescription: String? = null,
    val articleType: String? = null,
    val read: Boolean,
    val metadata: CourseArticleDetailsMetadataDto? = null
) {
    fun toDomain(): CourseBlockItem {
        return CourseBlockItem(
            id = id,
            title = title,
            previewImageUrl = previewImageUrl,
            shortDescription = shortDescription.orEmpty(),
            articleType = parseArticleType(articleType),
            read = read,
            metadata = metadata?.toDomain()
        )
    }

    // Matches by @SerialName first, then by constant name, then by the camelCase value as UPPER_SNAKE_CASE.
    private fun parseArticleType(value: String?): CourseArticleType {
        if (value == null) return CourseArticleType.UNKNOWN

        val enumClazz = CourseArticleType::class.java

        val enumByCurrentSerialName = enumClazz.declaredFields
            .filter { it.isEnumConstant }
            .mapNotNull { field ->
                val serialName = field.declaredAnnotations.findSerialNameValue()
                // Constants without a serial name annotation drop out of the lookup list.
                if (serialName != null) serialName to field.name else null
            }

        val enumName = enumByCurrentSerialName.firstOrNull { it.first == value }?.second

        // When no serial name matched, enumName is null and the !! throws inside runCatching, so
        // the chain moves on to the raw value.
        val decoded = runCatching { CourseArticleType.valueOf(enumName!!) }
            .getOrNull()
            ?: runCatching { CourseArticleType.valueOf(value) }.getOrNull()
            ?: runCatching { CourseArticleType.valueOf(value.camelToUpperSnakeCase()) }.getOrNull()

        return decoded ?: CourseArticleType.UNKNOWN
    }
}
