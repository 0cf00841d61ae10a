/*
 * Converts each dialog in the list payload, keeping order, into one DialogsListInfo.
 */
package ru.briratec.superapp.data.net.chats

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.chats.model.DialogsListInfo

@Serializable
data class DialogsResponseDto(
    val dialogs: List<DialogResponseDto>
) {
    fun toDomain(): DialogsListInfo = DialogsListInfo(dialogs.map { it.toDomain() })
}
