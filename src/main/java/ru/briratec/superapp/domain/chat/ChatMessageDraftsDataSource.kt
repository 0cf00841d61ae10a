/*
 * Suspend storage for per-chat message drafts keyed by chat id. It can save a draft, read one
 * (null when none exists), delete one, or clear all.
 */
package ru.briratec.superapp.domain.chat

import ru.briratec.superapp.domain.chat.model.ChatMessageDraftInfo

interface ChatMessageDraftsDataSource {
    suspend fun saveChatDraft(draft: ChatMessageDraftInfo)

    suspend fun getChatDraft(chatId: String): ChatMessageDraftInfo?

    suspend fun deleteChatDraft(chatId: String)

    suspend fun clearChatDrafts()
}
