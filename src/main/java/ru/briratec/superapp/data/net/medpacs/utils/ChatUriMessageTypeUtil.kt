/*
 * Turns a ChatUriMessageType constant into the string sent in requests by searching the enum's
 * fields through reflection for that constant's serial-name annotation.
 */
package ru.briratec.superapp.data.net.medpacs.utils

import ru.briratec.superapp.domain.chat.model.ChatUriMessageType
import ru.briratec.superapp.ui.utils.findSerialNameValue
import ru.briratec.superapp.ui.utils.snakeToLowerCamelCase

class ChatUriMessageTypeUtil {
    companion object {
        // Serial name of the enum constant, falling back to its name in lowerCamelCase
        fun toRequest(messageType: ChatUriMessageType): String {
            // Keeps only enum constants that carry a serial name and pairs each as (serial name,
            // field name).
            val serialNames = ChatUriMessageType::class.java.declaredFields
                .filter { it.isEnumConstant }
                .mapNotNull { field ->
                    val serialName = field.declaredAnnotations.findSerialNameValue()
                    return@mapNotNull serialName?.to(field.name)
                }
            return serialNames
                .firstOrNull {
                    // A constant without a serial name never matches here, so it falls through to
                    // the case conversion.
                    it.second == messageType.name
                }
                ?.first
                ?: messageType.name.snakeToLowerCamelCase()
        }
    }
}
