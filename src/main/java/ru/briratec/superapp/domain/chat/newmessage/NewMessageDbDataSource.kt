/*
 * Stores NewMessageData records that mark dialogs with new messages, keyed by a type string, and
 * exposes them as flows for observers.
 */
package ru.briratec.superapp.domain.chat.newmessage

import kotlinx.coroutines.flow.Flow
import ru.briratec.superapp.domain.chat.newmessage.model.NewMessageData

/**
 * Источник данных для БД для отмечания новых сообщений в диалогах
 */
interface NewMessageDbDataSource {
    suspend fun saveNewMessage(newMessageData: NewMessageData)
    suspend fun saveAllNewMessages(newMessagesList: List<NewMessageData>)
    suspend fun deleteNewMessage(type: String)
    suspend fun deleteAllNewMessages(type: List<String>)
    /**
     * Emitted values are nullable, so collectors must handle a missing record as well as a present
     * one.
     */
    fun getNewMessageFlow(type: String): Flow<NewMessageData?>
    fun getAllNewMessages(): Flow<List<NewMessageData>>
    suspend fun updateNewMessage(newMessageData: NewMessageData)
}
