/*
 * Room access to per-chat message drafts. There is at most one draft per chatId, because chatId is
 * the key and saving replaces any existing row.
 */
package ru.briratec.superapp.data.database.chatdraft

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ChatMessageDraftInfoDao {

    /**
     * This query is not suspend, so it runs on whichever thread calls it.
     */
    @Query("select * from chatmessagedraftinfoentity where chatId = :chatId")
    fun getChatDraft(chatId: String): ChatMessageDraftInfoEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveChatDraft(chatMessageDraftInfoEntity: ChatMessageDraftInfoEntity)

    @Query(value = "delete from chatmessagedraftinfoentity where chatId = :chatId")
    suspend fun deleteChatDraft(chatId: String)

    @Query("delete from chatmessagedraftinfoentity")
    suspend fun clear()
}
