package ru.briratec.superapp.data.database.chatdraft

import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.briratec.superapp.domain.chat.model.ChatMessageDraftInfo

/**
 * chatId is the key, so each chat has at most one draft.
 */
@Entity
data class ChatMessageDraftInfoEntity(
    @PrimaryKey val chatId: String,
    val draft: String,
) {
    fun toDomain(): ChatMessageDraftInfo {
        return ChatMessageDraftInfo(
            chatId = this.chatId,
            draft = this.draft,
        )
    }
}
