/*
 * Converts a serialized feature-info payload into the domain LightPspFeaturesContent. The element
 * type string is matched first against serial-name annotations on ElementType constants, then
 * against constant names, then against its upper-snake-case form, with DEFAULT as the fallback.
 */
package ru.briratec.superapp.data.net.lightpsp.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.lightpsp.model.ElementType
import ru.briratec.superapp.domain.lightpsp.model.LightPspElementContent
import ru.briratec.superapp.domain.lightpsp.model.LightPspFeaturesContent
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

@Serializable
data class LightPspFeaturesInfoDto(
    val elementType: String,
    val items: List<LightPspElementTypeDto>? = null,
    val content: LightPspElementContentDto? = null,
) {
    fun toDomain(): LightPspFeaturesContent {
        // Используем рефлексию чтобы найти enum значение по serialName
        val enumValue = ElementType::class.java.declaredFields
            .filter { it.isEnumConstant }
            .mapNotNull { field ->
                val annotations = field.declaredAnnotations
                // Constants with no serial name are dropped here, so they can only match by name
                // below.
                val serialNameValue = findSerialNameValue(annotations)

                if (serialNameValue != null) {
                    serialNameValue to field.name
                } else null
            }
            .find { it.first == elementType }
            ?.second

        val type = try {
            // When no serial name matched, enumValue is null and !! throws, which the catch
            // handles like any failed lookup.
            ElementType.valueOf(enumValue!!)
        } catch (_: Exception) {
            try {
                ElementType.valueOf(elementType)
            } catch (_: Exception) {
                try {
                    ElementType.valueOf(elementType.camelToUpperSnakeCase())
                } catch (_: Exception) {
                    // Every attempt failed, so the elvis below yields DEFAULT.
                    null
                }
            }
        } ?: ElementType.DEFAULT
        val content: LightPspElementContent? = content?.toDomain()
        return LightPspFeaturesContent(
            elementType = type,
            items = items?.map { it.toDomain() },
            content = content,
        )
    }
}
