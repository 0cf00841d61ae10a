package ru.briratec.superapp.domain.medcard.manager

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.briratec.superapp.domain.fake
import ru.briratec.superapp.domain.medcard.MedicalEventDataSource
import ru.briratec.superapp.domain.medcard.model.ActiveMedicalEvents

/**
 * The active-event refresh: soft updates within five minutes of the last one are skipped, plain
 * updates always load.
 */
class MedicalEventManagerImplTest {

    private val loads = AtomicInteger()
    private val dataSource = object : MedicalEventDataSource by fake<MedicalEventDataSource>() {
        override suspend fun getActiveMedicalEvents(clinicId: Int?): ActiveMedicalEvents {
            loads.incrementAndGet()
            return ActiveMedicalEvents(emptyList())
        }
    }
    private val manager = MedicalEventManagerImpl(dataSource, fake())

    private fun awaitLoads(count: Int) = runBlocking {
        withTimeout(5000) { while (loads.get() < count) delay(10) }
        Thread.sleep(100)
        assertEquals(count, loads.get())
    }

    @Test
    fun `soft update is throttled, plain update is not`() {
        manager.softUpdateEventStatus(null)
        awaitLoads(1)
        runBlocking { assertEquals(0, withTimeout(5000) { manager.activeEventObserver.first() }.count) }
        manager.softUpdateEventStatus(null)
        awaitLoads(1)
        manager.updateEventStatus(null)
        awaitLoads(2)
        manager.updateEventStatus(Result.failure(IllegalStateException()))
        awaitLoads(2)
    }
}
