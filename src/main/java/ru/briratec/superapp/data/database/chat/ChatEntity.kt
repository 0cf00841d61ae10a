/*
 * Room table row for a chat that stores only its chatId; equals and hashCode compare that single
 * key.
 */
package ru.briratec.superapp.data.database.chat

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Objects

@Entity
data class ChatEntity(
    @PrimaryKey val chatId: String
) {
    // Identity is defined by the primary key only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatEntity) return false
        return chatId == other.chatId
    }

    override fun hashCode(): Int {
        return Objects.hash(chatId)
    }
}
