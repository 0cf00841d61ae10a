/*
 * Links a socket connection to the stored new-message state. run resolves a URL, connects with the
 * private listener, then writes a snapshot of the dialogs that currently have new messages. The
 * listener turns each later socket event into a write on newMessageReceivedStateChanger. Event
 * writes run as separate coroutines on scope, so they are not ordered against each other or
 * against the snapshot write in run.
 */
package ru.briratec.superapp.domain.chat.newmessage

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.briratec.superapp.domain.chat.newmessage.model.NewMessageResponse
import ru.briratec.superapp.domain.chat.newmessage.model.NewMessageTypeResponse
import ru.briratec.superapp.domain.chat.newmessage.usecase.GetNewMessageUrlUseCase
import ru.briratec.superapp.domain.chat.newmessage.usecase.NewMessageReceivedStateChanger
import timber.log.Timber

/**
 * Управление индикацией новых сообщений: SignalR-события пишутся в БД новых сообщений,
 * откуда их читают экраны.
 */
class ChatNewMessageIndicationManagerImpl(
    private val socketManager: ChatNewMessageIndicationSocketManager,
    private val getNewMessageUrlUseCase: GetNewMessageUrlUseCase,
    private val newMessageReceivedStateChanger: NewMessageReceivedStateChanger,
) : ChatNewMessageIndicationManager {

    /**
     * SupervisorJob keeps one failed write from cancelling the scope or later launches.
     * Dispatchers.IO moves the writes off whichever thread calls the listener.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val listener = object : ChatNewMessageListener {
        override fun onReceiveMessage(newMessageTypeData: NewMessageTypeResponse) {
            scope.launch { newMessageReceivedStateChanger.saveNewMessageData(newMessageTypeData.toNewMessageData()) }
        }

        override fun onMessagesViewed(newMessageResponse: NewMessageResponse) = onViewed(newMessageResponse)

        // Single and bulk view events are handled identically; onViewed decides per response.
        override fun onMessageViewed(newMessageResponse: NewMessageResponse) = onViewed(newMessageResponse)
    }

    /**
     * A dialog that still has new messages keeps its mark with the new dialog types; otherwise the
     * mark is removed.
     */
    private fun onViewed(response: NewMessageResponse) {
        scope.launch {
            if (response.hasNewMessage) {
                newMessageReceivedStateChanger.updateNewMessageData(response.toNewMessageData())
            } else {
                newMessageReceivedStateChanger.deleteNewMessageData(response.chatTag)
            }
        }
    }

    /**
     * Connects, then seeds the database with the dialogs that already have new messages.
     */
    override suspend fun run() {
        try {
            val url = getNewMessageUrlUseCase.execute(Unit)
            socketManager.connect(url, listener)
            // connect has already registered the listener, so events that arrive while this
            // snapshot is fetched are written concurrently with it. Only entries with
            // hasNewMessage true are kept: for example, three dialogs with one false yield two
            // saved records.
            val newMessages = socketManager.getAllNewMessages()
                .filter { it.hasNewMessage }
                .map { it.toNewMessageData() }
            newMessageReceivedStateChanger.saveAllNewMessagesData(newMessages)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override suspend fun stop() {
        socketManager.disconnect()
    }
}
