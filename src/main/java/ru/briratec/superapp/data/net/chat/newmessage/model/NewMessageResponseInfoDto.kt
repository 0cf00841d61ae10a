/*
 * Turns a chat status payload into a domain NewMessageResponse. chatTag and userHasNewMessages are
 * copied across, and each dialog type string becomes a DialogType. Each string is matched in three
 * tries: first against the value findSerialNameValue reads from each DialogType constant's
 * annotations, then as a constant name, then after camelToUpperSnakeCase. Strings that none of
 * these match become UNKNOWN.
 */
package ru.briratec.superapp.data.net.chat.newmessage.model

import ru.briratec.superapp.domain.chat.newmessage.model.DialogType
import ru.briratec.superapp.domain.chat.newmessage.model.NewMessageResponse
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

data class NewMessageResponseInfoDto(
    val chatTag: String,
    val userHasNewMessages: Boolean,
    val dialogTypes: List<String>? = null
) {
    fun toDomain(): NewMessageResponse {
        // A null dialogTypes stays null in the result instead of becoming an empty list.
        return NewMessageResponse(
            chatTag = chatTag,
            hasNewMessage = userHasNewMessages,
            dialogTypes = dialogTypes?.map { value ->
                // Resolve by serial name first, then by constant name, then by converted camel case
                val constantName = DialogType::class.java.declaredFields
                    .filter { it.isEnumConstant }
                    .map { findSerialNameValue(it.declaredAnnotations) to it.name }
                    .mapNotNull { (serialName, name) -> serialName?.let { it to name } }
                    .firstOrNull { it.first == value }
                    ?.second
                // If no serial name matched, constantName is null and the !! throws, so control
                // falls through to the plain-name attempt in the catch.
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
                // Unmatched strings become UNKNOWN rather than being dropped, so the output list
                // is as long as the input list.
                parsed ?: DialogType.UNKNOWN
            }
        )
    }
}
