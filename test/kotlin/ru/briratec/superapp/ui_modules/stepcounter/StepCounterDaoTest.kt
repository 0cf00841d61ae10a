package ru.briratec.superapp.ui_modules.stepcounter

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.briratec.superapp.ui_modules.stepcounter.data.local.StepCounterDao
import ru.briratec.superapp.ui_modules.stepcounter.data.local.StepsCountEntity

/**
 * Steps are counted per day: each save adds to that day's row, other days stay apart.
 */
class StepCounterDaoTest {

    private val rows = mutableMapOf<String, StepsCountEntity>()

    private val dao = object : StepCounterDao {
        override suspend fun saveStepsCountRecord(stepsCountEntity: StepsCountEntity) {
            rows[stepsCountEntity.recordDate] = stepsCountEntity
        }

        override suspend fun getStepsCountRecord(recordDate: String) = rows[recordDate]

        override suspend fun getAllStepsCountRecords() = rows.values.toList()

        override suspend fun deleteStepsCountRecords() = rows.clear()
    }

    @Test
    fun `steps add up within a day`() = runBlocking {
        dao.saveStepsCount(StepsCountEntity("2026-12-15", 100))
        dao.saveStepsCount(StepsCountEntity("2026-12-16", 40))
        dao.saveStepsCount(StepsCountEntity("2026-12-16", 60))

        assertEquals(100, dao.getStepsCountRecord("2026-12-15")?.stepsCount)
        assertEquals(100, dao.getStepsCountRecord("2026-12-16")?.stepsCount)
        assertEquals(2, dao.getAllStepsCountRecords().size)
    }
}
