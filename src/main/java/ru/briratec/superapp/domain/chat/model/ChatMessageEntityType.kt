/*
 * Three message entity kinds: EVENT, DIALOG and UNKNOWN.
 */
package ru.briratec.superapp.domain.chat.model

enum class ChatMessageEntityType {
    EVENT,
    DIALOG,
    UNKNOWN
}
