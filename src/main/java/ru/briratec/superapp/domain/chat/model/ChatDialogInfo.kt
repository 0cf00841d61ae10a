/*
 * Holds one chat dialog's data; id, userId and onlineUsers are required, and every other field may
 * be null.
 */
package ru.briratec.superapp.domain.chat.model

import ru.briratec.superapp.domain.chat.newmessage.model.DialogType

data class ChatDialogInfo(
    val id: String,
    val type: DialogType?,
    val title: String?,
    val uri: String?,
    val metadata: ChatDialogMetadataInfo?,
    val expirationLabel: ChatDialogExpirationLabelInfo?,
    val userId: String,
    val workerUserId: String?,
    val conference: ConferenceInfo?,
    val onlineUsers: List<String>,
    val disclaimer: Disclaimer?
)
