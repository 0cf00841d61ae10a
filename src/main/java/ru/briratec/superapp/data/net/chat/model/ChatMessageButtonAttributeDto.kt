/*
 * Converts a serialized chat button attribute, a type string plus a value, into the domain model.
 * The type string is matched through reflection against the constants of
 * ChatMessageButtonAttributeType, with fallbacks; anything unmatched becomes UNKNOWN, and the
 * value passes through unchanged.
 */
package ru.briratec.superapp.data.net.chat.model

import java.lang.reflect.Field
import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.chat.model.ChatMessageButtonAttribute
import ru.briratec.superapp.domain.chat.model.ChatMessageButtonAttributeType
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

@Serializable
data class ChatMessageButtonAttributeDto(
    val type: String,
    val value: String,
) {

    fun toDomain(): ChatMessageButtonAttribute {
        return ChatMessageButtonAttribute(
            // Resolves the enum constant by its serial name, then by the raw name,
            // then by the upper snake case form of the raw name.
            type = ChatMessageButtonAttributeType::class.java
                .declaredFields
                .filter(Field::isEnumConstant)
                .map { field ->
                    field.declaredAnnotations.findSerialNameValue() to field
                }
                .firstOrNull { (serialName, _) ->
                    serialName == type
                }
                ?.second
                ?.name
                .let { fieldName ->
                    try {
                        // If no constant's serial name equals type, fieldName is null and the !!
                        // throws, so the catch moves on to the next lookup.
                        ChatMessageButtonAttributeType.valueOf(fieldName!!)
                    } catch (_: Exception) {
                        try {
                            ChatMessageButtonAttributeType.valueOf(type)
                        } catch (_: Exception) {
                            try {
                                // Reached only when both the serial name and the exact name
                                // lookups failed.
                                ChatMessageButtonAttributeType.valueOf(type.camelToUpperSnakeCase())
                            } catch (_: Exception) {
                                null
                            }
                        }
                    }
                }
                ?: ChatMessageButtonAttributeType.UNKNOWN,
            value = value,
        )
    }

}
