/*
 * Socket contract for a chat session. connect takes a URL and a ChatDialogListener that receives
 * server events. Other calls send messages and attachments, report viewed messages and in-chat
 * presence, set the communication preference, and page older history. connectionStatusFlow exposes
 * the current connection state as a StateFlow.
 */
package ru.briratec.superapp.domain.chat

import kotlinx.coroutines.flow.StateFlow
import ru.briratec.superapp.data.net.signalr.SocketManager
import ru.briratec.superapp.domain.chat.model.AddMessageResponse
import ru.briratec.superapp.domain.chat.model.ChatMessagesInfo

interface ChatSocketManager {

    suspend fun connect(url: String, listener: ChatDialogListener)

    fun disconnect()

    /**
     * The response is nullable, so callers must handle a null result.
     */
    suspend fun sendMessage(message: String): AddMessageResponse?

    suspend fun sendAttachment(
        messageId: String,
        resourceIds: List<String>
    ): AddMessageResponse?

    suspend fun notifyMessageViewed(messageId: String)

    /**
     * This is the batch form of notifyMessageViewed and takes many message ids in one call.
     */
    suspend fun notifyMessagesViewed(messagesIdList: List<String>)

    suspend fun onUserInChatStatusChanged(isUserInChat: Boolean)

    suspend fun setPreferredCommunicationType(preferredCommunicationType: String)

    /**
     * Older history: the page of messages before beforeMessageId; null when it can't be loaded.
     */
    suspend fun getOldChatMessages(beforeMessageId: String?): ChatMessagesInfo?

    val connectionStatusFlow: StateFlow<SocketManager.ConnectionStatus>
}
