package ru.briratec.superapp.domain.chat.newmessage.model

/**
 * Ответ от SignalR с информацией о типах диалога
 *
 * @param chatTag Dialog ID
 * @param dialogTypes Типы диалога
 */
data class NewMessageTypeResponse(
    val chatTag: String,
    val dialogTypes: List<DialogType>?
) {
    /**
     * Yields the same NewMessageData shape as NewMessageResponse conversion.
     */
    fun toNewMessageData() = NewMessageData(chatTag, dialogTypes)
}
