/*
 * Room access to the user table, where the row with the highest id counts as the current user; a
 * save replaces any row with a clashing key.
 */
package ru.briratec.superapp.data.database.user

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveUser(user: UserEntity)

    @Query("SELECT * FROM user ORDER BY id DESC LIMIT 1")
    suspend fun getUser(): UserEntity

    @Query("DELETE FROM user")
    suspend fun clear()

    /**
     * Same query as getUser but as a Flow, which emits null while the table is empty and emits
     * again whenever the table changes.
     */
    @Query("SELECT * FROM user ORDER BY id DESC LIMIT 1")
    fun observeUser(): Flow<UserEntity?>
}
