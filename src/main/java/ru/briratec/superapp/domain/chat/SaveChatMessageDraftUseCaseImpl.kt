/*
 * Saves a draft by passing it straight to ChatMessageDraftsDataSource, with no checks or changes
 * of its own.
 */
package ru.briratec.superapp.domain.chat

import ru.briratec.superapp.domain.chat.model.ChatMessageDraftInfo

class SaveChatMessageDraftUseCaseImpl(
    private val chatMessageDraftsDataSource: ChatMessageDraftsDataSource
) : SaveChatMessageDraftUseCase {

    override suspend fun execute(param: ChatMessageDraftInfo) {
        chatMessageDraftsDataSource.saveChatDraft(param)
    }
}
