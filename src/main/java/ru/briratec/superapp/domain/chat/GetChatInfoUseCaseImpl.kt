/*
 * Builds a ChatInfo for a dialog id. It fetches the dialog details and then its messages from
 * Chat2DataSource and merges both into one object. The given id is stored as dialogId, and only
 * messages and hasNextMessage come from the second call.
 */
package ru.briratec.superapp.domain.chat

import ru.briratec.superapp.domain.chat.model.ChatInfo
import ru.briratec.superapp.domain.chat.newmessage.Chat2DataSource

class GetChatInfoUseCaseImpl(
    private val chat2DataSource: Chat2DataSource
) : GetChatInfoUseCase {

    override suspend fun execute(param: String): ChatInfo {
        val fullChatInfo = chat2DataSource.getDialogInfo(param)
        // This call starts only after getDialogInfo returns. If either call throws, the exception
        // propagates and no ChatInfo is built.
        val chatMessageInfo = chat2DataSource.getDialogMessages(param)

        return ChatInfo(
            id = fullChatInfo.id,
            type = fullChatInfo.type,
            title = fullChatInfo.title,
            uri = fullChatInfo.uri,
            metadata = fullChatInfo.metadata,
            expirationLabel = fullChatInfo.expirationLabel,
            userId = fullChatInfo.userId,
            conferenceInfo = fullChatInfo.conference,
            onlineUsers = fullChatInfo.onlineUsers,
            dialogId = param,
            workerUserId = fullChatInfo.workerUserId,
            messages = chatMessageInfo.messages,
            hasNextMessage = chatMessageInfo.hasNextMessages,
            disclaimer = fullChatInfo.disclaimer
        )
    }
}
