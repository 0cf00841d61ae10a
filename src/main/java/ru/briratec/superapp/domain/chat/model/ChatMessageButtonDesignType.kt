/*
 * Button styles: filled without borders, unfilled with borders, or UNKNOWN.
 */
package ru.briratec.superapp.domain.chat.model

enum class ChatMessageButtonDesignType {
    FILLED_WITHOUT_BORDERS,
    UNFILLED_WITH_BORDERS,
    UNKNOWN
}
