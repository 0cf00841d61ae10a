/*
 * Carries one chat dialog to and from serialized form, with nested metadata, expiration label,
 * conference and disclaimer objects.
 */
package ru.briratec.superapp.data.net.chat.model

import kotlinx.serialization.Serializable

/**
 * When decoding, id, userId and onlineUsers must be present, or decoding fails; every other
 * property becomes null when absent.
 */
@Serializable
data class ChatDialogDto(
    val id: String,
    val type: String? = null,
    val title: String? = null,
    val userId: String,
    val workerUserId: String? = null,
    val onlineUsers: List<String>,
    val uri: String? = null,
    val metadata: ChatDialogMetadataDto? = null,
    val expirationLabel: ChatDialogExpirationLabelDto? = null,
    val conference: ConferenceInfoDto? = null,
    val disclaimer: DisclaimerDto? = null,
)
