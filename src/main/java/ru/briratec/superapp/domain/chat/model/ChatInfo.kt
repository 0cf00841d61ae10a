/*
 * Data class grouping a chat's identifiers, nullable descriptive fields, online-user list and
 * optional messages; only conferenceInfo has a default, so every other argument is required.
 */
package ru.briratec.superapp.domain.chat.model

import ru.briratec.superapp.domain.chat.newmessage.model.DialogType

data class ChatInfo(
    val id: String,
    val type: DialogType?,
    val title: String?,
    val uri: String?,
    val metadata: ChatDialogMetadataInfo?,
    val expirationLabel: ChatDialogExpirationLabelInfo?,
    val userId: String,
    val conferenceInfo: ConferenceInfo? = null,
    val onlineUsers: List<String>,
    val dialogId: String,
    val workerUserId: String?,
    val messages: List<ChatMessageInfo>?,
    val hasNextMessage: Boolean?,
    val disclaimer: Disclaimer?,
)
