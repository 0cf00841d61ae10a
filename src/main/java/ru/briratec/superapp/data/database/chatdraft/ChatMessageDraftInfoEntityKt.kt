@file:JvmName("ChatMessageDraftInfoEntityKt")

package ru.briratec.superapp.data.database.chatdraft

import ru.briratec.superapp.domain.chat.model.ChatMessageDraftInfo

fun ChatMessageDraftInfo.toEntity(): ChatMessageDraftInfoEntity {
    return ChatMessageDraftInfoEntity(
        chatId = this.chatId,
        draft = this.draft,
    )
}
