/*
 * Stores daily step totals through the DAO, converting domain records to entities on the way in
 * and back on the way out. Today's total is read by using the formatted current date as the key.
 */
package ru.briratec.superapp.ui_modules.stepcounter.data.local

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepsCountRecord

class StepsCountLocalDataSourceImpl(
    private val stepCounterDao: StepCounterDao
) : StepsCountLocalDataSource {

    override suspend fun saveStepsCount(stepsCount: StepsCountRecord) =
        stepCounterDao.saveStepsCount(
            StepsCountEntity.fromDomain(stepsCount)
        )

    override suspend fun replaceStepsCountRecord(stepsCount: StepsCountRecord) =
        stepCounterDao.saveStepsCountRecord(
            StepsCountEntity.fromDomain(stepsCount)
        )

    override suspend fun getStepsCountRecords(): List<StepsCountRecord> =
        stepCounterDao.getAllStepsCountRecords().map { StepsCountEntity.toDomain(it) }

    override suspend fun deleteStepsCountRecords() =
        stepCounterDao.deleteStepsCountRecords()

    /**
     * Looks up the row keyed by today's local date string. When no row exists yet, it returns a
     * record for today with 0 steps, so callers never receive null.
     */
    override suspend fun getTodayStepsCount(): StepsCountRecord {
        val currentDate = LocalDate.now()
            .format(DateTimeFormatter.ofPattern("yyy-MM-dd"))

        return StepsCountRecord(
            currentDate,
            stepCounterDao.getStepsCountRecord(currentDate)?.stepsCount ?: 0
        )
    }

}
