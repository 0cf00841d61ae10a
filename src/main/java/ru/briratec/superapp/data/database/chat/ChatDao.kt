/*
 * Room data-access object for three local tables: chat users, chats and chat messages. Users and
 * chats can be inserted from a whole entity or from raw column values. Messages are read per chat
 * and ordered by their sentAt text.
 */
package ru.briratec.superapp.data.database.chat

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface ChatDao {

    @Query("SELECT * from chatuserentity where userId = :userId")
    suspend fun getUser(userId: String): ChatUserEntity?

    @Insert
    suspend fun insertUser(chatUserEntity: ChatUserEntity)

    /**
     * This plain SQL insert has no conflict clause, so an existing userId makes the call fail
     * instead of overwriting the row.
     */
    @Query("insert into chatuserentity (userId, imageUrl) values (:userId, :imageUrl)")
    suspend fun insertUser(userId: String, imageUrl: String?)

    @Insert
    suspend fun insertChat(chatEntity: ChatEntity)

    @Query("insert into chatentity (chatId) values (:chatId)")
    suspend fun insertChat(chatId: String)

    @Query("delete from chatentity where chatId = :chatId")
    suspend fun deleteChat(chatId: String)

    @Query("select * from chatentity where chatId = :chatId")
    suspend fun getChat(chatId: String): ChatEntity?

    @Insert
    suspend fun insertMessage(chatMessageEntity: ChatMessageEntity)

    @Query(
        "select * from chatmessageentity where chatId = :chatId" +
                " order by sentAt asc limit :limit"
    )
    suspend fun getChatMessages(chatId: String, limit: Int = 50): List<ChatMessageEntity>

    /**
     * The inner join returns rows only while a matching chat row exists. After deleteChat, the
     * same chatId yields an empty list here even though its messages stay in their table.
     */
    @Query(
        "select chmsg.* from chatmessageentity chmsg join chatentity chent on chmsg.chatId = chent.chatId" +
                " where chmsg.chatId = :chatId order by sentAt asc limit :limit"
    )
    suspend fun getChatMessagesFromChat(chatId: String, limit: Int = 50): List<ChatMessageEntity>
}
