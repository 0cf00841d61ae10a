/*
 * Connects to the chat hub through the shared SocketManager and turns three server callbacks into
 * calls on a ChatNewMessageListener, mapping each payload to its domain model. Call connect before
 * getAllNewMessages, because the latter suspends until the status leaves Disconnected. Without a
 * connect, that wait lasts until something else changes the status. The connection status and
 * disconnect go straight to SocketManager, so this class holds no state of its own.
 */
package ru.briratec.superapp.data.net.chat.newmessage

import com.microsoft.signalr.Action1
import com.microsoft.signalr.TypeReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import ru.briratec.superapp.data.net.chat.newmessage.model.NewMessageResponseDto
import ru.briratec.superapp.data.net.chat.newmessage.model.NewMessageTypeResponseDto
import ru.briratec.superapp.data.net.chat.newmessage.model.NewMessagesStatusResponseDto
import ru.briratec.superapp.data.net.signalr.ConnectionData
import ru.briratec.superapp.data.net.signalr.ReconnectionType
import ru.briratec.superapp.data.net.signalr.SocketManager
import ru.briratec.superapp.data.net.signalr.SocketRegisterHandler
import ru.briratec.superapp.domain.chat.newmessage.ChatNewMessageIndicationSocketManager
import ru.briratec.superapp.domain.chat.newmessage.ChatNewMessageListener
import ru.briratec.superapp.domain.chat.newmessage.model.NewMessageResponse

/**
 * Сокет индикации новых сообщений в чатах.
 */
class ChatNewMessageIndicationSocketManagerImpl(
    private val socketManager: SocketManager
) : ChatNewMessageIndicationSocketManager {

    override val connectionStatusFlow: StateFlow<SocketManager.ConnectionStatus>
        get() = socketManager.connectionStatusFlow

    /**
     * Without a hub URL there is nothing to connect to, so the call does nothing.
     */
    override suspend fun connect(url: String?, listener: ChatNewMessageListener) {
        // A null URL returns before SocketManager is touched, so any existing connection is left
        // as it was.
        url ?: return
        // Each handler pairs a hub target name with a callback and the payload type for
        // deserialization; the anonymous TypeReference subclass keeps the generic type at runtime.
        // A target spelled differently from the server's never fires. The connection is opened
        // with a delayed reconnection policy of RECONNECTION_DELAY_MS.
        socketManager.connect(
            ConnectionData(
                url = url,
                handlers = listOf(
                    SocketRegisterHandler(
                        target = HUB_CALLBACK_RECEIVE_MESSAGE,
                        callback = Action1<NewMessageTypeResponseDto> { listener.onReceiveMessage(it.toDomain()) },
                        type = object : TypeReference<NewMessageTypeResponseDto>() {}.type
                    ),
                    SocketRegisterHandler(
                        target = HUB_CALLBACK_MESSAGES_VIEWED,
                        callback = Action1<NewMessageResponseDto> { listener.onMessagesViewed(it.toDomain()) },
                        type = object : TypeReference<NewMessageResponseDto>() {}.type
                    ),
                    SocketRegisterHandler(
                        target = HUB_CALLBACK_MESSAGE_VIEWED,
                        callback = Action1<NewMessageResponseDto> { listener.onMessageViewed(it.toDomain()) },
                        type = object : TypeReference<NewMessageResponseDto>() {}.type
                    )
                )
            ),
            ReconnectionType.DelayedReconnection(RECONNECTION_DELAY_MS)
        )
    }

    override fun disconnect() {
        socketManager.disconnect()
    }

    /**
     * Waits until the connection started by connect() has either opened or failed; empty when it
     * failed.
     */
    override suspend fun getAllNewMessages(): List<NewMessageResponse> =
        withContext(Dispatchers.IO) {
            // Because the status is a StateFlow, first returns at once if the connection already
            // has a status other than Disconnected; otherwise it suspends until one arrives.
            socketManager.connectionStatusFlow.first { it != SocketManager.ConnectionStatus.Disconnected }
            // A null reply becomes an empty list through orEmpty, so callers never receive null.
            socketManager.invoke<NewMessagesStatusResponseDto>(
                returnType = object : TypeReference<NewMessagesStatusResponseDto>() {}.type,
                method = HUB_METHOD_GET_ALL_NEW_MESSAGES
            )?.toDomain().orEmpty()
        }

    companion object {
        private const val HUB_CALLBACK_RECEIVE_MESSAGE = "ReceiveMessage"
        private const val HUB_CALLBACK_MESSAGES_VIEWED = "MessagesViewed"
        private const val HUB_CALLBACK_MESSAGE_VIEWED = "MessageViewed"
        private const val HUB_METHOD_GET_ALL_NEW_MESSAGES = "GetAllNewMessages"
        private const val RECONNECTION_DELAY_MS = 2_000L
    }
}
