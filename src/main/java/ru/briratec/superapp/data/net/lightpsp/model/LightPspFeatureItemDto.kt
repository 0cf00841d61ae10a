/*
 * Converts a serialized feature item into its domain model by turning the raw view and type
 * strings into enum constants. Strings that match no constant become ElementView.UNKNOWN or
 * ElementType.DEFAULT instead of failing.
 */
package ru.briratec.superapp.data.net.lightpsp.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.lightpsp.model.ElementType
import ru.briratec.superapp.domain.lightpsp.model.ElementView
import ru.briratec.superapp.domain.lightpsp.model.LightPspFeatureItem
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

@Serializable
data class LightPspFeatureItemDto(
    val elementView: String? = null,
    val elementType: String,
    val content: LightPspElementContentDto? = null
) {
    fun toDomain(): LightPspFeatureItem {
        // A null elementView stays null rather than becoming UNKNOWN, while elementType always
        // resolves to some constant.
        return LightPspFeatureItem(
            elementView = elementView?.let { it.toEnumOrDefault(ElementView.UNKNOWN) },
            elementType = elementType.let { it.toEnumOrDefault(ElementType.DEFAULT) },
            content = content?.toDomain()
        )
    }
}

// Looks the value up by @SerialName first, then by constant name, then by its upper snake case form;
// falls back to the given default when nothing matches.
private inline fun <reified T : Enum<T>> String.toEnumOrDefault(default: T): T {
    // Pairs each enum constant's serial name with its field name, drops constants without a serial
    // name, and keeps the field name of the first match.
    val constantName = T::class.java.declaredFields
        .filter { it.isEnumConstant }
        .map { it.declaredAnnotations.findSerialNameValue() to it.name }
        .mapNotNull { (serialName, fieldName) -> serialName?.let { it to fieldName } }
        .firstOrNull { it.first == this }
        ?.second
    val value: T? = try {
        // When no serial name matched, constantName is null and the !! throws, so control falls
        // through to the plain name lookup.
        enumValueOf<T>(constantName!!)
    } catch (e: Exception) {
        try {
            enumValueOf<T>(this)
        } catch (e: Exception) {
            try {
                enumValueOf<T>(this.camelToUpperSnakeCase())
            } catch (e: Exception) {
                null
            }
        }
    }
    return value ?: default
}
