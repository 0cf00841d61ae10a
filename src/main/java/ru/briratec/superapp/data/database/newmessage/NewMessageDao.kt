/*
 * Reads and writes draft new-message rows keyed by a type string.
 */
package ru.briratec.superapp.data.database.newmessage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface NewMessageDao {

    /**
     * REPLACE means saving a row whose primary key already exists overwrites the old row instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveNewMessage(newMessageEntity: NewMessageEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveAllNewMessages(newMessagesList: List<NewMessageEntity>)

    @Update
    suspend fun updateNewMessage(newMessageEntity: NewMessageEntity)

    /**
     * This lookup is not suspend, so it runs synchronously on the calling thread; the Flow variant
     * below emits again whenever the table changes.
     */
    @Query("SELECT * FROM NewMessageEntity WHERE type = :type")
    fun getNewMessage(type: String): NewMessageEntity?

    @Query("SELECT * FROM NewMessageEntity WHERE type = :type")
    fun getNewMessageFlow(type: String): Flow<NewMessageEntity>

    @Query("SELECT * FROM NewMessageEntity")
    fun getAllNewMessages(): Flow<List<NewMessageEntity>>

    @Query("DELETE FROM NewMessageEntity WHERE type = :type")
    suspend fun deleteNewMessage(type: String)

    /**
     * Removes every row whose type appears in the list, and an empty list deletes nothing.
     */
    @Query("DELETE FROM NewMessageEntity WHERE type IN(:types)")
    suspend fun deleteAllNewMessage(types: List<String>)

}
