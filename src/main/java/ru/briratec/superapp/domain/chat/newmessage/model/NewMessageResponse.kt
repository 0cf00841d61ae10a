package ru.briratec.superapp.domain.chat.newmessage.model

/**
 * Ответ от SignalR с информацией о новых сообщения
 *
 * @param chatTag Dialog ID
 * @param hasNewMessage Признак наличия новых сообщений
 * @param dialogTypes Типы диалога
 */
data class NewMessageResponse(
    val chatTag: String,
    val hasNewMessage: Boolean,
    val dialogTypes: List<DialogType>?
) {
    /**
     * Drops hasNewMessage, so callers needing it must read it before converting.
     */
    fun toNewMessageData() = NewMessageData(chatTag, dialogTypes)
}
