/*
 * Button attribute kinds; isPhone() returns true only for PHONE, never for UNKNOWN.
 */
package ru.briratec.superapp.domain.chat.model

enum class ChatMessageButtonAttributeType {
    PHONE,
    METHOD,
    URL,
    UNKNOWN;

    fun isPhone(): Boolean {
        return this == PHONE
    }
}
