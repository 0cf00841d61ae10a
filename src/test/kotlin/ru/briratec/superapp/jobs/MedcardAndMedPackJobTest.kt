package ru.briratec.superapp.jobs

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.RobolectricTestRunner
import ru.briratec.superapp.domain.medcard.MedicalEventDataSource
import ru.briratec.superapp.domain.medcard.model.MedcardEventsRequestParams
import ru.briratec.superapp.domain.medpacs.MedPacsDataSource
import ru.briratec.superapp.domain.medpacs.model.CertificateInfo

/** E1: medical card events and "mark all read"; F2: activating a med package by certificate. */
@RunWith(RobolectricTestRunner::class)
class MedcardAndMedPackJobTest : BackendJobTest() {

    @Test
    fun `past events are listed and marking all read clears the new count`() = runBlocking {
        assertNull(login())
        val events = get<MedicalEventDataSource>()
        val past = events.getMedicalEventsPage(MedcardEventsRequestParams(emptyList(), 1, 100, future = false)).medicalEvents
        assertEquals(3, past.size)
        assertEquals(1, past.count { !it.isViewed })
        assertEquals(1, events.getNewHistoryEventsCount().count)
        events.markAllMedicalEventsAsRead()
        assertEquals(0, events.getNewHistoryEventsCount().count)
    }

    @Test
    fun `a certificate activates its package once`() = runBlocking {
        assertNull(login())
        val packs = get<MedPacsDataSource>()
        assertEquals(listOf("mp-1"), packs.getMedPacsDataList().list.map { it.id })
        assertEquals("Сертификат не найден", packs.activateMedPackage(CertificateInfo("CERT-0000")).error)
        val ok = packs.activateMedPackage(CertificateInfo("cert-2024-0001"))
        assertTrue(ok.success)
        assertEquals(listOf("mp-1", "mp-2"), packs.getMedPacsDataList().list.map { it.id }.sorted())
        val again = packs.activateMedPackage(CertificateInfo("CERT-2024-0001"))
        assertFalse(again.success)
        assertEquals("Сертификат уже активирован", again.error)
    }
}
