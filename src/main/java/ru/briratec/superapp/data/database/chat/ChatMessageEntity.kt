/*
 * Room table row for one chat message, linked to its chat and sender only by id strings. sentAt is
 * text, so ordering by it in queries is string order.
 */
package ru.briratec.superapp.data.database.chat

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Objects

@Entity
data class ChatMessageEntity(
    @PrimaryKey val messageId: String,
    val chatId: String,
    val userId: String,
    val message: String?,
    val attachmentId: String?,
    val sentAt: String,
    val viewedByCurrentUser: Boolean
) {
    // Identity is defined by the primary key only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatMessageEntity) return false
        // Two rows with one messageId but different text or viewed flag still compare equal.
        return messageId == other.messageId
    }

    override fun hashCode(): Int {
        return Objects.hash(messageId)
    }
}
