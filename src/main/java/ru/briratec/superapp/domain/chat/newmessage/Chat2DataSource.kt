package ru.briratec.superapp.domain.chat.newmessage

import ru.briratec.superapp.domain.call.model.ConferenceCallSettings
import ru.briratec.superapp.domain.chat.model.ChatDialogInfo
import ru.briratec.superapp.domain.chat.model.ChatMessagesInfo
import ru.briratec.superapp.domain.chats.model.DialogsListInfo

/**
 * Источник данных для обработки логики чатов
 */
interface Chat2DataSource {
    /**
     * Получение списка чатов
     */
    suspend fun getDialogsList(): DialogsListInfo

    /**
     * Получение данных диалога
     */
    suspend fun getDialogInfo(dialogId: String): ChatDialogInfo

    /**
     * Получение голосо-видео настроек конференции
     */
    suspend fun getVoxConferenceInfo(dialogId: String): ConferenceCallSettings

    /**
     * Получение сообщений диалога
     */
    suspend fun getDialogMessages(dialogId: String): ChatMessagesInfo

    /**
     * Получение callLogin ссылки
     */
    suspend fun getVoxLoginUri(dialogId: String): String

    /**
     * Получение токена авторизации
     */
    suspend fun getVoxLoginToken(dialogId: String, loginKey: String): String

    /**
     * Получение URL для подключения к SignalR
     */
    suspend fun getNewMessagesUri(): String
}
