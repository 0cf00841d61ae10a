/*
 * Lists the chat screen's states: loading, content, or one of four errors, three of which wrap
 * their Throwable.
 */
package ru.briratec.superapp.ui.chat.model

import ru.briratec.superapp.R

sealed class ChatContentState {
    object Loading : ChatContentState()
    data class UserAgreementError(val th: Throwable) : ChatContentState()
    /**
     * Holds a string resource id, defaulting to the dialog-id error message.
     */
    data class GetChatDialogIdError(val dialogIdError: Int = R.string.chat_get_chat_dialog_id_error) : ChatContentState()
    data class GetMessagesError(val th: Throwable) : ChatContentState()
    data class ConnectToChatError(val th: Throwable) : ChatContentState()
    object Content : ChatContentState()

    fun isContent(): Boolean = this is Content
}
