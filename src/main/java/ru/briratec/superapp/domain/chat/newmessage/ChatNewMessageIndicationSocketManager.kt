package ru.briratec.superapp.domain.chat.newmessage

import kotlinx.coroutines.flow.StateFlow
import ru.briratec.superapp.data.net.signalr.SocketManager
import ru.briratec.superapp.domain.chat.newmessage.model.NewMessageResponse

/**
 * Сервис подключения к SignalR для получения индикации новых сообщений
 */
interface ChatNewMessageIndicationSocketManager {
    /**
     * Состояние подключения
     */
    val connectionStatusFlow: StateFlow<SocketManager.ConnectionStatus>

    /**
     * Подключение к SignalR
     *
     * @param url URL сервера
     * @param listener Слушатель событий
     */
    //TODO: Сделать url обязательным параметром
    suspend fun connect(url: String?, listener: ChatNewMessageListener)

    /**
     * Отключение от SignalR
     */
    fun disconnect()

    /**
     * Получение всех новых сообщений
     */
    suspend fun getAllNewMessages(): List<NewMessageResponse>
}
