/*
 * Two event kinds, START_VIDEO_CALL_BUTTON and ELSE, with no UNKNOWN constant.
 */
package ru.briratec.superapp.domain.chat.model

enum class ChatMessageEventType {
    START_VIDEO_CALL_BUTTON,
    ELSE
}
