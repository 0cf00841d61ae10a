/*
 * Lists four chat message kinds: default, action, information and unknown.
 */
package ru.briratec.superapp.data.net.chat.model

enum class ChatMessageInfoType {
    DEFAULT, ACTION, INFORMATION, UNKNOWN
}
