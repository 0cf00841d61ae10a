package ru.briratec.superapp.data.net.chat.newmessage

import ru.briratec.superapp.data.net.chat.Chat2Service
import ru.briratec.superapp.domain.call.model.ConferenceCallSettings
import ru.briratec.superapp.domain.chat.model.ChatDialogInfo
import ru.briratec.superapp.domain.chat.model.ChatMessagesInfo
import ru.briratec.superapp.domain.chat.newmessage.Chat2DataSource
import ru.briratec.superapp.domain.chats.model.DialogsListInfo

class Chat2DataSourceImpl(
    private val chat2Service: Chat2Service,
) : Chat2DataSource {

    override suspend fun getNewMessagesUri(): String {
        val response = chat2Service.getNewMessagesUri()
        return response.result
    }

    override suspend fun getVoxLoginUri(dialogId: String): String {
        val response = chat2Service.getVoxLoginUri(dialogId)
        // Only the uri inside result is returned to the caller.
        return response.result.uri
    }

    override suspend fun getVoxLoginToken(dialogId: String, loginKey: String): String {
        val response = chat2Service.getVoxToken(dialogId, loginKey)
        return response.result.token
    }

    override suspend fun getVoxConferenceInfo(dialogId: String): ConferenceCallSettings {
        val response = chat2Service.getVoxConference(dialogId)
        return response.result.toDomain()
    }

    override suspend fun getDialogsList(): DialogsListInfo {
        val response = chat2Service.getDialogsList()
        return response.result.toDomain()
    }

    override suspend fun getDialogInfo(dialogId: String): ChatDialogInfo {
        val response = chat2Service.getDialogInfo(dialogId)
        return response.result.toDomain()
    }

    override suspend fun getDialogMessages(dialogId: String): ChatMessagesInfo {
        // The second argument is always true here, so every request made by this method sends the
        // same flag value.
        val response = chat2Service.getDialogMessages(dialogId, true)
        return response.result.toDomain()
    }
}
