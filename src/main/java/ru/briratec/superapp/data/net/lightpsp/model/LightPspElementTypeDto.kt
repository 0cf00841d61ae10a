package ru.briratec.superapp.data.net.lightpsp.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.lightpsp.model.ElementType
import ru.briratec.superapp.domain.lightpsp.model.LightPspElementContent
import ru.briratec.superapp.domain.lightpsp.model.LightPspFeaturesItems
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

@Serializable
data class LightPspElementTypeDto(
    val elementType: String,
    val content: LightPspElementContentDto? = null,
    val items: List<LightPspFeatureItemDto>? = null,
    val sectionTitle: String? = null,
){
    fun toDomain(): LightPspFeaturesItems {
        // Сначала пытаемся найти по serialName аннотации
        val elementType = ElementType::class.java.declaredFields
            .filter { it.isEnumConstant }
            .map { field ->
                val serialName = findSerialNameValue(field.declaredAnnotations)
                // Pairs the declared constant name with its serial name; constants without one
                // yield null and are dropped next.
                field.name to serialName
            }
            .filterNot { it.second == null }
            .firstOrNull { it.second == this.elementType }
            ?.let { (enumName, _) ->
                try {
                    // enumName is the declared field name of a real constant, so this lookup
                    // resolves the serial-name match.
                    ElementType.valueOf(enumName)
                } catch (e: Exception) {
                    // Если не найден по serialName, пытаемся напрямую
                    try {
                        ElementType.valueOf(this.elementType)
                    } catch (e2: Exception) {
                        // Пытаемся преобразовать camelCase в UPPER_SNAKE_CASE
                        try {
                            // Covers values sent in camelCase when the constants are named in
                            // UPPER_SNAKE_CASE.
                            ElementType.valueOf(this.elementType.camelToUpperSnakeCase())
                        } catch (e3: Exception) {
                            ElementType.DEFAULT
                        }
                    }
                }
            }
            ?: try {
                // Если не найден по serialName, пытаемся напрямую
                ElementType.valueOf(this.elementType)
            } catch (e: Exception) {
                // Пытаемся преобразовать camelCase в UPPER_SNAKE_CASE
                try {
                    ElementType.valueOf(this.elementType.camelToUpperSnakeCase())
                } catch (e2: Exception) {
                    // Any value that fails every lookup, including an empty string, maps here
                    // instead of throwing.
                    ElementType.DEFAULT
                }
            }

        // Null content or items stay null rather than becoming empty.
        return LightPspFeaturesItems(
            elementType = elementType,
            content = content?.toDomain(),
            items = items?.map { it.toDomain() },
            sectionTitle = sectionTitle,
        )
    }
}
