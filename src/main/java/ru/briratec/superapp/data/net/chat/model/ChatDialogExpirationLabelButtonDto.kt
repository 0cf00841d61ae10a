/*
 * Serializable network model of an expiration-label button that converts to domain info. The raw
 * action type string is matched against the enum constants through reflection over their serial
 * names. A null action type stays null rather than becoming UNKNOWN.
 */
package ru.briratec.superapp.data.net.chat.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.chat.model.ChatDialogExpirationLabelButtonInfo
import ru.briratec.superapp.domain.chat.model.ChatExpirationLabelButtonActionType
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

@Serializable
data class ChatDialogExpirationLabelButtonDto(
    val title: String? = null,
    val actionType: String? = null
) {
    fun toDomain() = ChatDialogExpirationLabelButtonInfo(
        title = title,
        // Resolves the action type by its @SerialName, then by constant name,
        // then by the upper snake case form, falling back to UNKNOWN.
        actionType = actionType?.let { at ->
            val defaultType = ChatExpirationLabelButtonActionType.UNKNOWN

            // declaredFields also returns the enum's non-constant fields, so the filter keeps only
            // the constants.
            val declaredFields = ChatExpirationLabelButtonActionType::class.java.declaredFields
            val serialNameToEnumNameMap = declaredFields
                .filter { it.isEnumConstant }
                .map { it.declaredAnnotations.findSerialNameValue() to it.name }
                .mapNotNull { (serialName, name) -> serialName?.let { it to name } }
            // If several constants share a serial name, the first in declaration order wins; no
            // match leaves enumName null.
            val enumName = serialNameToEnumNameMap
                .firstOrNull { it.first == at }
                ?.second

            try {
                // A null enumName makes the assertion throw, and the catch then moves on to the
                // next attempt.
                ChatExpirationLabelButtonActionType.valueOf(enumName!!)
            } catch (e: Exception) {
                try {
                    ChatExpirationLabelButtonActionType.valueOf(at)
                } catch (e: Exception) {
                    try {
                        ChatExpirationLabelButtonActionType.valueOf(at.camelToUpperSnakeCase())
                    } catch (e: Exception) {
                        defaultType
                    }
                }
            }
        }
    )
}
