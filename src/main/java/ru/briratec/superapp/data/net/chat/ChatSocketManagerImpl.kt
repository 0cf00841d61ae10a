package ru.briratec.superapp.data.net.chat

import com.microsoft.signalr.Action1
import com.microsoft.signalr.TypeReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.StateFlow
import ru.briratec.superapp.data.net.chat.model.AddMessageRequestDto
import ru.briratec.superapp.data.net.chat.model.AddMessageResponseDto
import ru.briratec.superapp.data.net.chat.model.ChatMessagesResponseDto
import ru.briratec.superapp.data.net.chat.model.ConferenceEventDto
import ru.briratec.superapp.data.net.chat.model.DialogFinishedResponseDto
import ru.briratec.superapp.data.net.chat.model.DisclaimerEventDto
import ru.briratec.superapp.data.net.chat.model.MessageViewedResponseDto
import ru.briratec.superapp.data.net.chat.model.ReceiveMessageResponseDto
import ru.briratec.superapp.data.net.chat.model.UserStatusChangedResponseDto
import ru.briratec.superapp.data.net.chat.model.WorkerPresenceResponseDto
import ru.briratec.superapp.data.net.signalr.ConnectionData
import ru.briratec.superapp.data.net.signalr.ReconnectionType
import ru.briratec.superapp.data.net.signalr.SocketManager
import ru.briratec.superapp.data.net.signalr.SocketRegisterHandler
import ru.briratec.superapp.domain.chat.ChatDialogListener
import ru.briratec.superapp.domain.chat.ChatSocketManager
import ru.briratec.superapp.domain.chat.model.AddMessageResponse
import ru.briratec.superapp.domain.chat.model.ChatMessagesInfo
import ru.briratec.superapp.ui.utils.postMainThread

/**
 * Сокет соединения с чатом.
 */
class ChatSocketManagerImpl(
    private val socketManager: SocketManager
) : ChatSocketManager {

    /**
     * Builds the connection description and hands it to the socket manager together with the
     * reconnection policy. Every handler lambda captures the listener passed on this call, so that
     * listener receives the events of this connection.
     */
    override suspend fun connect(url: String, listener: ChatDialogListener) {
        // Each SocketRegisterHandler pairs a hub event name with a callback and the runtime Type
        // used to deserialize its payload. The anonymous TypeReference subclass keeps the generic
        // argument that erasure would drop. Only the conference started, conference finished and
        // disclaimer callbacks are posted to the main thread. The others call the listener on
        // whatever thread delivers the event, so those listener methods must not assume the main
        // thread. The disclaimer callback takes a nullable DTO, so a null payload reaches
        // onReceiveDisclaimer as null.
        val connectionData = ConnectionData(
            url = url,
            handlers = listOf(
                SocketRegisterHandler(
                    target = HUB_CALLBACK_RECEIVE_MESSAGE,
                    callback = Action1<ReceiveMessageResponseDto> { messageRequest ->
                        listener.onReceiveMessage(messageRequest.toDomain())
                    },
                    type = object : TypeReference<ReceiveMessageResponseDto>() {}.type
                ),
                SocketRegisterHandler(
                    target = HUB_CALLBACK_USER_STATUS_CHANGED,
                    callback = Action1<UserStatusChangedResponseDto> { userChanged ->
                        listener.onUserStatusChanged(userChanged.toDomain())
                    },
                    type = object : TypeReference<UserStatusChangedResponseDto>() {}.type
                ),
                SocketRegisterHandler(
                    target = HUB_CALLBACK_DIALOG_FINISHED,
                    callback = Action1<DialogFinishedResponseDto> { dialogFinishedRequest ->
                        listener.onDialogFinished(dialogFinishedRequest.toDomain())
                    },
                    type = object : TypeReference<DialogFinishedResponseDto>() {}.type
                ),
                SocketRegisterHandler(
                    target = HUB_CALLBACK_MESSAGE_VIEWED,
                    callback = Action1<MessageViewedResponseDto> { messageViewedRequest ->
                        listener.onMessageViewed(messageViewedRequest.toDomain())
                    },
                    type = object : TypeReference<MessageViewedResponseDto>() {}.type
                ),
                SocketRegisterHandler(
                    target = HUB_CALLBACK_CONFERENCE_STARTED,
                    callback = Action1<ConferenceEventDto> { conferenceEvent ->
                        postMainThread { listener.onConferenceStarted(conferenceEvent.toDomain()) }
                    },
                    type = object : TypeReference<ConferenceEventDto>() {}.type
                ),
                SocketRegisterHandler(
                    target = HUB_CALLBACK_CONFERENCE_FINISHED,
                    callback = Action1<ConferenceEventDto> { conferenceEvent ->
                        postMainThread { listener.onConferenceFinished(conferenceEvent.toDomain()) }
                    },
                    type = object : TypeReference<ConferenceEventDto>() {}.type
                ),
                SocketRegisterHandler(
                    target = HUB_CALLBACK_WORKER_PRESENCE_CHANGED,
                    callback = Action1<WorkerPresenceResponseDto> { workerPresence ->
                        listener.onWorkerPresenceChanged(workerPresence.toDomain())
                    },
                    type = object : TypeReference<WorkerPresenceResponseDto>() {}.type
                ),
                SocketRegisterHandler(
                    target = HUB_DISCLAIMER,
                    callback = Action1<DisclaimerEventDto?> { dto ->
                        postMainThread { listener.onReceiveDisclaimer(dto?.toDomain()) }
                    },
                    type = object : TypeReference<DisclaimerEventDto>() {}.type
                )
            )
        )
        // RECONNECTION_DELAY_MS is 2_000 ms, so the socket manager gets a fixed two-second
        // delayed-reconnection policy; what happens between attempts is up to it.
        socketManager.connect(
            connectionData,
            ReconnectionType.DelayedReconnection(RECONNECTION_DELAY_MS)
        )
    }

    /**
     * Teardown is delegated entirely; this class keeps no connection state of its own to reset.
     */
    override fun disconnect() {
        socketManager.disconnect()
    }

    /**
     * This is the socket manager's own flow, exposed unchanged.
     */
    override val connectionStatusFlow: StateFlow<SocketManager.ConnectionStatus>
        get() = socketManager.connectionStatusFlow


    /**
     * Builds the text request with AddMessageRequestDto.create and reuses the private sendMessage,
     * so text and attachments share one hub method and one response mapping.
     */
    override suspend fun sendMessage(message: String): AddMessageResponse? {
        val request = AddMessageRequestDto.create(message)
        return sendMessage(request)
    }

    /**
     * Attachments go through the same AddMessage hub method; createAttachment builds the request
     * from the message id and the list of resource ids.
     */
    override suspend fun sendAttachment(messageId: String, resourceIds: List<String>): AddMessageResponse? {
        val request = AddMessageRequestDto.createAttachment(messageId, resourceIds)
        return sendMessage(request)
    }

    private suspend fun sendMessage(request: AddMessageRequestDto): AddMessageResponse? {
        return withContext(Dispatchers.IO) {
            socketManager.invoke<AddMessageResponseDto>(
                returnType = object : TypeReference<AddMessageResponseDto>() {}.type,
                method = HUB_METHOD_SEND_MESSAGE,
                request
            )?.toDomain()
        }
    }

    /**
     * The hub returns the page of messages sent before beforeMessageId (the newest page when it is
     * null); null while the hub is not connected.
     */
    override suspend fun getOldChatMessages(beforeMessageId: String?): ChatMessagesInfo? {
        // Moves the hub call off the caller's dispatcher. beforeMessageId is passed as the only
        // argument even when it is null, and a null response stays null through the safe call.
        return withContext(Dispatchers.IO) {
            socketManager.invoke<ChatMessagesResponseDto>(
                returnType = object : TypeReference<ChatMessagesResponseDto>() {}.type,
                method = HUB_METHOD_GET_OLD_MESSAGES,
                beforeMessageId
            )?.toDomain()
        }
    }

    /**
     * The Unit type reference means no result is read from the hub; the function returns what
     * withContext yields, which is Unit.
     */
    override suspend fun notifyMessageViewed(messageId: String) {
        return withContext(Dispatchers.IO) {
            socketManager.invoke<Unit>(
                returnType = object : TypeReference<Unit>() {}.type,
                method = HUB_METHOD_NOTIFY_MESSAGE_VIEWED,
                messageId
            )
        }
    }

    /**
     * Batch form of notifyMessageViewed: the whole id list goes as one argument to
     * NotifyMessagesViewed, so one hub call covers all the ids. An empty list is still sent.
     */
    override suspend fun notifyMessagesViewed(messagesIdList: List<String>) {
        return withContext(Dispatchers.IO) {
            socketManager.invoke<Unit>(
                returnType = object : TypeReference<Unit>() {}.type,
                method = HUB_METHOD_NOTIFY_MESSAGES_VIEWED,
                messagesIdList
            )
        }
    }

    /**
     * Sends the string under the hub method name SetPreferredCommunicationType. The constant sits
     * among the callback names but is used here as an invoked method.
     */
    override suspend fun setPreferredCommunicationType(preferredCommunicationType: String) {
        return withContext(Dispatchers.IO) {
            socketManager.invoke<Unit>(
                returnType = object : TypeReference<Unit>() {}.type,
                method = HUB_CALLBACK_SET_PREFERRED_COMMUNICATION_TYPE,
                preferredCommunicationType
            )
        }
    }

    /**
     * Invokes NotifyUserIsInChat with the Boolean as its only argument, telling the hub whether
     * the user is currently in the chat.
     */
    override suspend fun onUserInChatStatusChanged(isUserInChat: Boolean) {
        return withContext(Dispatchers.IO) {
            socketManager.invoke<Unit>(
                returnType = object : TypeReference<Unit>() {}.type,
                method = HUB_CALLBACK_NOTIFY_USER_IN_CHAT,
                isUserInChat
            )
        }
    }

    /**
     * Registrations and invocations match these names by exact string. A changed value leaves a
     * handler that never fires, or a call addressed to a name the hub may not know.
     */
    companion object {

        private const val HUB_METHOD_SEND_MESSAGE = "AddMessage"
        private const val HUB_METHOD_GET_OLD_MESSAGES = "GetOldMessages"
        private const val HUB_METHOD_NOTIFY_MESSAGE_VIEWED = "NotifyMessageViewed"
        private const val HUB_METHOD_NOTIFY_MESSAGES_VIEWED = "NotifyMessagesViewed"

        private const val HUB_CALLBACK_RECEIVE_MESSAGE = "ReceiveMessage"
        private const val HUB_CALLBACK_USER_STATUS_CHANGED = "UserStatusChanged"
        private const val HUB_CALLBACK_DIALOG_FINISHED = "DialogFinished"
        private const val HUB_CALLBACK_MESSAGE_VIEWED = "MessageViewed"
        private const val HUB_CALLBACK_CONFERENCE_STARTED = "ConferenceStarted"
        private const val HUB_CALLBACK_CONFERENCE_FINISHED = "ConferenceFinished"
        /**
         * The hub event is bound by this value exactly as it is spelled here; keep it in step with
         * the hub, not with the constant's name.
         */
        private const val HUB_CALLBACK_WORKER_PRESENCE_CHANGED = "WorkerPresenseChanged"
        private const val HUB_CALLBACK_SET_PREFERRED_COMMUNICATION_TYPE = "SetPreferredCommunicationType"
        private const val HUB_CALLBACK_NOTIFY_USER_IN_CHAT = "NotifyUserIsInChat"

        /**
         * Used only as the delay for ReconnectionType.DelayedReconnection in connect.
         */
        private const val RECONNECTION_DELAY_MS = 2_000L

        /**
         * Event name for disclaimer updates; connect registers it with a callback that accepts a
         * nullable payload.
         */
        private const val HUB_DISCLAIMER = "DisclaimerChanged"
    }
}
