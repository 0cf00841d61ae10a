/*
 * Converts a payload holding a chat tag and dialog type strings into a NewMessageTypeResponse.
 * Each string resolves to a DialogType by annotation serial name, then by constant name, then by
 * its camelToUpperSnakeCase form. Constants whose serial-name lookup returns null are skipped by
 * mapNotNull.
 */
package ru.briratec.superapp.data.net.chat.newmessage.model

import ru.briratec.superapp.domain.chat.newmessage.model.DialogType
import ru.briratec.superapp.domain.chat.newmessage.model.NewMessageTypeResponse
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

data class NewMessageTypeResponseDto(
    val chatTag: String,
    val dialogTypes: List<String>? = null
) {
    fun toDomain(): NewMessageTypeResponse {
        return NewMessageTypeResponse(
            chatTag = chatTag,
            dialogTypes = dialogTypes?.map { value ->
                // Resolve by serial name first, then by constant name, then by converted camel case
                val constantName = DialogType::class.java.declaredFields
                    .filter { it.isEnumConstant }
                    .map { findSerialNameValue(it.declaredAnnotations) to it.name }
                    .mapNotNull { (serialName, name) -> serialName?.let { it to name } }
                    .firstOrNull { it.first == value }
                    ?.second
                // valueOf throws IllegalArgumentException for unknown names, and the !! throws on
                // null. Each catch moves on to the next strategy, and the last one yields null.
                val parsed = try {
                    DialogType.valueOf(constantName!!)
                } catch (e: Exception) {
                    try {
                        DialogType.valueOf(value)
                    } catch (e: Exception) {
                        try {
                            DialogType.valueOf(value.camelToUpperSnakeCase())
                        } catch (e: Exception) {
                            null
                        }
                    }
                }
                // Any string that no strategy matches maps to UNKNOWN, so no entry is lost.
                parsed ?: DialogType.UNKNOWN
            }
        )
    }
}
