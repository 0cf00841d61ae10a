/*
 * Room table row for a chat participant with an optional imageUrl. Equals and hashCode use userId
 * alone, so a changed imageUrl does not make two rows unequal.
 */
package ru.briratec.superapp.data.database.chat

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Objects

@Entity
data class ChatUserEntity(

    @PrimaryKey val userId: String,
    val imageUrl: String?,

    ) {
    // Identity is defined by the primary key only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatUserEntity) return false
        return userId == other.userId
    }

    override fun hashCode(): Int {
        return Objects.hash(userId)
    }
}
