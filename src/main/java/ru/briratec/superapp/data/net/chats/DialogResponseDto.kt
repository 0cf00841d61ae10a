/*
 * Converts a serialized dialog payload into a DialogInfo, resolving the raw type string to a
 * DialogType through reflection over the enum's constant fields and falling back to UNKNOWN. The
 * nested last message is always converted; metadata is converted only when present.
 */
package ru.briratec.superapp.data.net.chats

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.chat.newmessage.model.DialogType
import ru.briratec.superapp.domain.chats.model.DialogInfo
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

@Serializable
data class DialogResponseDto(
    val id: String,
    val type: String,
    val title: String? = null,
    val lastMessage: DialogLastMessageDto,
    val unreadMessages: Int,
    val metadata: DialogMetaDataDto? = null
) {


    fun toDomain(): DialogInfo {

        // Matches the type by @SerialName, then by constant name, then by its upper snake case form
        val dialogType = DialogType::class.java.declaredFields
            .filter { it.isEnumConstant }
            .mapNotNull { field ->
                val annotations = field.declaredAnnotations
                val serialName = findSerialNameValue(annotations)
                // Constants without a serial name are dropped here, so only annotated constants
                // can match in the first step.
                if (serialName != null) { serialName to field.name } else null
            }
            .find { it.first == type }?.second
            .let {
                try {
                    // When no serial name equals type, it is null and the !! throws; the catch
                    // treats that as a failed lookup.
                    enumValueOf<DialogType>(it!!)
                } catch (e: Exception) {
                    try {
                        enumValueOf<DialogType>(type)
                    } catch (e: Exception) {
                        try {
                            enumValueOf<DialogType>(camelToUpperSnakeCase(type))
                        } catch (e: Exception) {
                            // If every step fails, the result is null, which the elvis turns into
                            // UNKNOWN, so an unknown type never throws.
                            null
                        }
                    }
                }
            } ?: DialogType.UNKNOWN

        return DialogInfo(
            id = id,
            type = dialogType,
            title = title,
            lastMessage = lastMessage.toDomain(),
            unreadMessages = unreadMessages,
            metaData = metadata?.toDomain()
        )
    }
}
