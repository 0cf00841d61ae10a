/*
 * Room row holding one new-message record per chat tag, with conversions both ways to the domain
 * NewMessageData.
 */
package ru.briratec.superapp.data.database.newmessage

import androidx.room.Entity
import androidx.room.PrimaryKey

import ru.briratec.superapp.domain.chat.newmessage.model.DialogType
import ru.briratec.superapp.domain.chat.newmessage.model.NewMessageData

@Entity
data class NewMessageEntity(
    @PrimaryKey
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
