/*
 * Room access to AnalyticsEntity rows: look one up by name, or insert one that replaces any row it
 * conflicts with.
 */
package ru.briratec.superapp.data.database.analytics

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AnalyticsDao {

    /**
     * Returns null when no row has this name.
     */
    @Query("SELECT * FROM AnalyticsEntity WHERE name = :name")
    suspend fun getAnalyticsRecord(name: String): AnalyticsEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveFirstAnalyticResult(analyticsEntity: AnalyticsEntity)
}
