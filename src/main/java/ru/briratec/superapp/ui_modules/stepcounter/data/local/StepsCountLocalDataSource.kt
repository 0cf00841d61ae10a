/*
 * Contract for local storage of daily step totals. Every call suspends, so callers invoke it from
 * a coroutine.
 */
package ru.briratec.superapp.ui_modules.stepcounter.data.local

import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepsCountRecord

interface StepsCountLocalDataSource {

    suspend fun saveStepsCount(records: StepsCountRecord)

    suspend fun replaceStepsCountRecord(stepsCount: StepsCountRecord)

    suspend fun getStepsCountRecords(): List<StepsCountRecord>

    suspend fun deleteStepsCountRecords()

    suspend fun getTodayStepsCount(): StepsCountRecord

}
