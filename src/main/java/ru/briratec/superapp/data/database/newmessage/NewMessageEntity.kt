package ru.briratec.superapp.data.database.newmessage

import ru.briratec.superapp.domain.chat.newmessage.model.DialogType
import ru.briratec.superapp.domain.chat.newmessage.model.NewMessageData

/**
 * type stores the domain chatTag; both mappings carry dialogTypes across unchanged, null included.
 */
data class NewMessageEntity(
    val type: String,

    val dialogTypes: List<DialogType>? = null
) {
    fun toDomain() = NewMessageData(
        chatTag = type,
        dialogTypes = dialogTypes
    )
}

fun NewMessageData.toEntity() = NewMessageEntity(
    type = this.chatTag,
    dialogTypes = this.dialogTypes
)
