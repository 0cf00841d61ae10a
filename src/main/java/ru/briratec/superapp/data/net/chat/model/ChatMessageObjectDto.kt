/*
 * Converts a chat message object received over the network into the domain ChatMessageObject. The
 * raw type and entity type strings are matched against enum constants by reflecting over each
 * enum's fields and their annotations. Strings that match nothing become UNKNOWN or ELSE. Buttons
 * are converted one by one, and the remaining fields are copied unchanged.
 */
package ru.briratec.superapp.data.net.chat.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.chat.model.ChatMessageEntityType
import ru.briratec.superapp.domain.chat.model.ChatMessageEventType
import ru.briratec.superapp.domain.chat.model.ChatMessageObject
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

/**
 * Only type is required when decoding, because every other field has a null default and may be
 * absent.
 */
@Serializable
data class ChatMessageObjectDto(
    val type: String,
    val eventId: Int? = null,
    val entityType: String? = null,
    val entityId: String? = null,
    val text: String? = null,
    val buttons: List<ChatMessageButtonsInfoDto>? = null,
){

    // Enum values are resolved by @SerialName first, then by constant name, then by upper snake case name.
    fun toDomain(): ChatMessageObject {
        // A null entityType stays null rather than becoming UNKNOWN, while type always resolves to
        // some ChatMessageEventType.
        return ChatMessageObject(
            eventId = eventId,
            text = text,
            entityType = entityType?.let { entityTypeValue ->
                ChatMessageEntityType::class.java.declaredFields
                    .filter { field -> field.isEnumConstant }
                    .map { field ->
                        field.declaredAnnotations.findSerialNameValue() to field.name
                    }.mapNotNull { (serialName, name) ->
                        serialName?.let { it to name }
                    }.firstOrNull { pair ->
                        pair.first == entityTypeValue
                    }?.second
                    .let { enumName ->
                        runCatching { ChatMessageEntityType.valueOf(enumName!!) }.getOrElse {
                            // If no serial name matched, enumName is null, so the !! above throws
                            // and runCatching catches it. Execution then lands here and tries the
                            // raw string as a constant name.
                            runCatching { ChatMessageEntityType.valueOf(entityTypeValue) }.getOrElse {
                                // valueOf throws IllegalArgumentException for an unknown name, so
                                // each failed attempt falls through to the camelToUpperSnakeCase
                                // form of the string.
                                runCatching { ChatMessageEntityType.valueOf(entityTypeValue.camelToUpperSnakeCase()) }.getOrElse {
                                    // This null reaches the elvis operator, which turns it into
                                    // UNKNOWN.
                                    null
                                }
                            }
                        }
                    } ?: ChatMessageEntityType.UNKNOWN
            },
            entityId = entityId,
            type = type.let { typeValue ->
                ChatMessageEventType::class.java.declaredFields
                    .filter { field -> field.isEnumConstant }
                    .map { field ->
                        field.declaredAnnotations.findSerialNameValue() to field.name
                    }.mapNotNull { (serialName, name) ->
                        serialName?.let { it to name }
                    }.firstOrNull { pair ->
                        pair.first == typeValue
                    }?.second
                    .let { enumName ->
                        runCatching { ChatMessageEventType.valueOf(enumName!!) }.getOrElse {
                            // This is the same fallback chain as for entityType, applied to the
                            // event type.
                            runCatching { ChatMessageEventType.valueOf(typeValue) }.getOrElse {
                                runCatching { ChatMessageEventType.valueOf(typeValue.camelToUpperSnakeCase()) }.getOrElse {
                                    // After all three attempts fail, the elvis operator maps this
                                    // null to ELSE.
                                    null
                                }
                            }
                        }
                    } ?: ChatMessageEventType.ELSE
            },
            buttons = buttons?.map { it.toDomain() }
        )
    }
}
