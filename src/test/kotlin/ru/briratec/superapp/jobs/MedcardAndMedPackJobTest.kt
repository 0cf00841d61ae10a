package ru.briratec.superapp.jobs

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.briratec.backend.MedEvent
import ru.briratec.backend.obj
import ru.briratec.superapp.R
import ru.briratec.superapp.domain.medcard.MedicalEventDataSource
import ru.briratec.superapp.domain.medcard.model.MedcardEventsRequestParams
import ru.briratec.superapp.domain.medpacs.MedPacsDataSource
import ru.briratec.superapp.domain.medpacs.model.CertificateInfo
import ru.briratec.superapp.ui.MainActivity
import ru.briratec.superapp.ui.medcard.medcardscreen.MedcardFragment
import ru.briratec.superapp.ui.medcard.medcardscreen.adapter.PastEventsAdapter
import ru.briratec.superapp.ui.medcard.medcardscreen.model.PastMedicalEventUi

/** E1: medical card events, their paging and "mark all read"; F2: activating a med package by certificate. */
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
    fun `the medical card pages its past events as the list scrolls, to the oldest of 107`() {
        val store = backend.store
        synchronized(store) {
            repeat(104) { i ->
                store.events += MedEvent(store.next(), store.user1(), "diagnostic", "Исследование ${i + 1}", store.at(store.today.minusDays(30L + i), 10), null,
                    obj("id" to "pr-$i", "name" to "Исследование ${i + 1}", "typeId" to "us", "isFileReady" to true))
            }
        }
        assertNull(login())
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(ApplicationProvider.getApplicationContext())).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_nvgtn)!!.selectedItemId = R.id.menu_medcard
        val list = await("медкарта") { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<MedcardFragment>().singleOrNull()?.view?.findViewById<RecyclerView>(R.id.content_rv) }
        val past = await("прошедшие события") { (list.adapter as? ConcatAdapter)?.adapters?.filterIsInstance<ConcatAdapter>()?.singleOrNull()
            ?.adapters?.filterIsInstance<PastEventsAdapter>()?.singleOrNull()?.takeIf { it.itemCount > 0 } }
        fun shownEvents() = past.snapshot().items.filter { it !is PastMedicalEventUi.DateSeparatorItem }
        assertEquals(100, shownEvents().size)
        // Scrolling to the end of the list loads the next page.
        awaitUntil("вторая страница") {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            shownEvents().size == 107
        }
        assertEquals("Исследование 104", (shownEvents().last() as PastMedicalEventUi.DiagnosticEventItem).title)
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
