/*
 * Describes one dialog in the list: its type, optional title, last message, unread count and
 * optional metadata.
 */
package ru.briratec.superapp.domain.chats.model

import ru.briratec.superapp.domain.chat.newmessage.model.DialogType

data class DialogInfo(
    val id: String,
    val type: DialogType,
    val title: String?,
    val lastMessage: DialogLastMessageInfo,
    val unreadMessages: Int,
    val metaData: DialogMetaDataInfo?,
)
