/*
 * Serializable network model of a chat dialog expiration label; mapping to domain converts the
 * optional nested button, keeping a missing one null.
 */
package ru.briratec.superapp.data.net.chat.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.chat.model.ChatDialogExpirationLabelInfo

@Serializable
data class ChatDialogExpirationLabelDto(
    val iconUrl: String? = null,
    val button: ChatDialogExpirationLabelButtonDto? = null,
) {
    fun toDomain() = ChatDialogExpirationLabelInfo(
        iconUrl = iconUrl,
        button = button?.toDomain()
    )
}
