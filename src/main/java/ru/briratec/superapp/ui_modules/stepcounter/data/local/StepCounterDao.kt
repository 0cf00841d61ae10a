package ru.briratec.superapp.ui_modules.stepcounter.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface StepCounterDao {

    /**
     * A record for the same date replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveStepsCountRecord(stepsCountEntity: StepsCountEntity)

    /**
     * Adds the steps to the record of the same date, creating it when there is none.
     */
    @Transaction
    suspend fun saveStepsCount(stepsCountEntity: StepsCountEntity) {
        val stored = getStepsCountRecord(stepsCountEntity.recordDate)?.stepsCount ?: 0
        saveStepsCountRecord(stepsCountEntity.copy(stepsCount = stored + stepsCountEntity.stepsCount))
    }

    @Query("SELECT * FROM StepsCount WHERE recordDate = :recordDate")
    suspend fun getStepsCountRecord(recordDate: String): StepsCountEntity?

    @Query("SELECT * FROM StepsCount")
    suspend fun getAllStepsCountRecords(): List<StepsCountEntity>

    @Query("DELETE FROM StepsCount")
    suspend fun deleteStepsCountRecords()
}
