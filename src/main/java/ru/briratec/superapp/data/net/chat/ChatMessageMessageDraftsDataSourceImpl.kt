package ru.briratec.superapp.data.net.chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.briratec.superapp.data.database.chatdraft.ChatMessageDraftInfoDao
import ru.briratec.superapp.data.database.chatdraft.toEntity
import ru.briratec.superapp.domain.chat.ChatMessageDraftsDataSource
import ru.briratec.superapp.domain.chat.model.ChatMessageDraftInfo

class ChatMessageMessageDraftsDataSourceImpl(
    private val chatMessageDraftInfoDao: ChatMessageDraftInfoDao
) : ChatMessageDraftsDataSource {

    override suspend fun saveChatDraft(draft: ChatMessageDraftInfo) {
        // Each DAO call runs on Dispatchers.IO, so callers do not need to switch threads
        // themselves.
        withContext(Dispatchers.IO) {
            chatMessageDraftInfoDao.saveChatDraft(draft.toEntity())
        }
    }

    override suspend fun deleteChatDraft(chatId: String) {
        withContext(Dispatchers.IO) {
            chatMessageDraftInfoDao.deleteChatDraft(chatId)
        }
    }


    override suspend fun getChatDraft(chatId: String): ChatMessageDraftInfo? =
        withContext(Dispatchers.IO) {
            // Returns null when no draft is stored for chatId.
            chatMessageDraftInfoDao.getChatDraft(chatId)?.toDomain()
        }

    override suspend fun clearChatDrafts() {
        withContext(Dispatchers.IO) {
            // Unlike deleteChatDraft, this takes no chat id.
            chatMessageDraftInfoDao.clear()
        }
    }
}
