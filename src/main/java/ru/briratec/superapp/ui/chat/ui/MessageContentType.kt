/*
 * Defines chat view-type identifiers with one-based byte codes.
 */
package ru.briratec.superapp.ui.chat.ui

enum class MessageContentType {
    CONTENT_TYPE_FILE,
    CONTENT_TYPE_START_CALL,
    CONTENT_TYPE_FIRST_MESSAGE,
    CONTENT_TYPE_MESSAGE_WITH_BUTTONS,
    SIMPLE_MESSAGE,
    CONTENT_TYPE_PAGING_LOADING,
    ;

    fun value(): Byte {
        // CONTENT_TYPE_FILE gives 1 and CONTENT_TYPE_PAGING_LOADING gives 6, so reordering the
        // entries changes every code.
        return (ordinal + 1).toByte()
    }
}
