package ru.briratec.superapp.domain.chat.newmessage

/**
 * Управление индикаций новых сообщений
 */
interface ChatNewMessageIndicationManager {
    /**
     * Запуск подключения к SignalR
     */
    suspend fun run()

    /**
     * Отключение от подключения к SignalR
     */
    suspend fun stop()
}
