/*
 * Callback contract passed to ChatSocketManager.connect. It delivers dialog events one method per
 * kind: dialog info, incoming messages, history, disclaimers, view receipts, user status,
 * conference start and finish, and worker presence.
 */
package ru.briratec.superapp.domain.chat

import ru.briratec.superapp.domain.chat.model.ChatMessageInfo
import ru.briratec.superapp.domain.chat.model.ConferenceEvent
import ru.briratec.superapp.domain.chat.model.DialogFinishedResponse
import ru.briratec.superapp.domain.chat.model.DialogInfoResponse
import ru.briratec.superapp.domain.chat.model.Disclaimer
import ru.briratec.superapp.domain.chat.model.MessageViewedResponse
import ru.briratec.superapp.domain.chat.model.ReceiveMessageResponse
import ru.briratec.superapp.domain.chat.model.UserStatusChangedResponse
import ru.briratec.superapp.domain.chat.model.WorkerPresenceResponse

interface ChatDialogListener {

    fun onDialogInfo(dialogInfo: DialogInfoResponse)

    fun onReceiveMessage(receivedMessage: ReceiveMessageResponse)

    fun onDialogFinished(dialogFinishedData: DialogFinishedResponse)

    /**
     * History arrives as a whole list in one call, not as single messages.
     */
    fun onReceiveChatHistory(messagesList: List<ChatMessageInfo>)

    /**
     * The disclaimer can be null, so implementations must handle its absence.
     */
    fun onReceiveDisclaimer(disclaimer: Disclaimer?)

    fun onMessageViewed(messageViewedData: MessageViewedResponse)

    fun onUserStatusChanged(changedStatus: UserStatusChangedResponse)

    /**
     * Start and finish share the ConferenceEvent type, so only the method called tells them apart.
     */
    fun onConferenceStarted(conferenceEvent: ConferenceEvent)

    fun onConferenceFinished(conferenceEvent: ConferenceEvent)

    fun onWorkerPresenceChanged(workerPresenceResponse: WorkerPresenceResponse)
}
