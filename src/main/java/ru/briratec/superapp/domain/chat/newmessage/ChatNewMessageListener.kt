/*
 * Callbacks that ChatNewMessageIndicationSocketManager.connect receives, reporting an incoming
 * message's dialog types or that messages were viewed.
 */
package ru.briratec.superapp.domain.chat.newmessage

import ru.briratec.superapp.domain.chat.newmessage.model.NewMessageResponse
import ru.briratec.superapp.domain.chat.newmessage.model.NewMessageTypeResponse

/**
 * Слушатель SignalR
 */
interface ChatNewMessageListener {
    fun onReceiveMessage(newMessageTypeData: NewMessageTypeResponse)
    fun onMessagesViewed(newMessageResponse: NewMessageResponse)
    fun onMessageViewed(newMessageResponse: NewMessageResponse)
}
