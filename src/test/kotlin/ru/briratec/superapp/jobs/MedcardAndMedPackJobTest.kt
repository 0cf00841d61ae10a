package ru.briratec.superapp.jobs

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.GridLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.children
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Month
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.RobolectricTestRunner
import ru.briratec.backend.MedEvent
import ru.briratec.backend.obj
import ru.briratec.superapp.R
import ru.briratec.superapp.domain.medcard.MedicalEventDataSource
import ru.briratec.superapp.domain.medcard.model.MedcardEventsRequestParams
import ru.briratec.superapp.domain.medpacs.MedPacsDataSource
import ru.briratec.superapp.domain.medpacs.model.CertificateInfo
import ru.briratec.superapp.ui.MainActivity
import ru.briratec.superapp.ui.medcard.filterscreen.MedcardFilterDialogFragment
import ru.briratec.superapp.ui.medcard.medcardscreen.MedcardFragment
import ru.briratec.superapp.ui.medcard.medcardscreen.adapter.PastEventsAdapter
import ru.briratec.superapp.ui.medcard.medcardscreen.model.PastMedicalEventUi

/** Medical card events, their period filter, paging and "mark all read"; activating a med package by certificate. */
@RunWith(RobolectricTestRunner::class)
class MedcardAndMedPackJobTest : BackendJobTest() {

    /** The medical card tab of a new main screen, once its list is there. */
    private fun medcardTab(): MedcardFragment {
        val main = show(MainActivity::class.java, MainActivity.newIntent(ApplicationProvider.getApplicationContext()))
        main.findViewById<BottomNavigationView>(R.id.bottom_nvgtn)!!.selectedItemId = R.id.menu_medcard
        return await("медкарта") { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<MedcardFragment>().singleOrNull()?.takeIf { it.view?.findViewById<View>(R.id.content_rv) != null } }
    }

    /** The past events that the medical card's [list] shows, its date separators left out; null before its adapter is there. */
    private fun pastEvents(list: RecyclerView) = (list.adapter as? ConcatAdapter)?.adapters?.filterIsInstance<ConcatAdapter>()?.singleOrNull()
        ?.adapters?.filterIsInstance<PastEventsAdapter>()?.singleOrNull()?.snapshot()?.items?.filter { it !is PastMedicalEventUi.DateSeparatorItem }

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
        val list = medcardTab().requireView().findViewById<RecyclerView>(R.id.content_rv)!!
        fun shownEvents() = pastEvents(list).orEmpty()
        assertEquals(100, await("прошедшие события") { shownEvents().takeIf { it.isNotEmpty() } }.size)
        // Scrolling to the end of the list loads the next page.
        awaitUntil("вторая страница") {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            shownEvents().size == 107
        }
        assertEquals("Исследование 104", (shownEvents().last() as PastMedicalEventUi.DiagnosticEventItem).title)
    }

    @Test
    fun `the period filter, picked by touch, leaves the medical card the past events of one month`() {
        // The seed's УЗИ брюшной полости lies 20 days back: in this year or, early in January, the last.
        val month = YearMonth.from(backend.store.today.minusDays(20))
        val expected = backend.store.events.filter { YearMonth.from(it.date) == month && it.date < backend.store.now() }.map { it.date.toInstant().toEpochMilli() }.sortedDescending()
        assertTrue(expected.isNotEmpty())
        assertNull(login())
        val medcard = medcardTab()
        touch(await("фильтр") { medcard.requireView().findViewById<View>(R.id.filter_iv) })
        val filters = await("фильтры") { medcard.childFragmentManager.fragments.filterIsInstance<MedcardFilterDialogFragment>().singleOrNull()
            ?.dialog?.window?.decorView?.findViewById<RecyclerView>(R.id.filters_rv) }
        val sheet = filters.rootView
        // The period lies below the other filters: the list is swiped up until it shows.
        await("период") { filters.findViewById<View>(R.id.years_rg) ?: null.also {
            val xy = IntArray(2).also { filters.getLocationInWindow(it) }
            finger(sheet, xy[0] + filters.width / 2f, xy[1] + filters.height * 0.8f, -filters.height / 2f) } }
        // Another year first, then the month's year: only the one picked last stays checked.
        val (other, year) = listOf(R.id.year_0_rb, R.id.year_1_rb).map { sheet.findViewById<RadioButton>(it)!! }.sortedBy { it.text == "${month.year}" }
        touch(other)
        touch(year)
        assertEquals("${month.year}", year.text)
        assertTrue(year.isChecked)
        assertFalse(other.isChecked)
        // The grid reads January to December; the month's box is picked by its place in it.
        val months = sheet.findViewById<GridLayout>(R.id.months_gl)!!.children.map { it.findViewById<TextView>(R.id.checkbox)!! }.toList()
        assertEquals(Month.entries.map { it.getDisplayName(TextStyle.FULL_STANDALONE, Locale("ru")) }, months.map { "${it.text}".lowercase() })
        touch(months[month.monthValue - 1])
        // The only-unread switch, on and off, refreshes the sheet's list: the month stays checked.
        filters.scrollToPosition(0)
        val unread = await("только непрочитанные") { sheet.findViewById<CompoundButton>(R.id.filter_switch) }
        touch(unread)
        awaitUntil("только непрочитанные") { unread.isChecked }
        touch(unread)
        awaitUntil("месяц отмечен") {
            filters.scrollToPosition(3)
            sheet.findViewById<GridLayout>(R.id.months_gl)?.getChildAt(month.monthValue - 1)?.findViewById<CheckBox>(R.id.checkbox)?.isChecked == true
        }
        touch(sheet.findViewById<View>(R.id.apply_btn)!!)
        val list = medcard.requireView().findViewById<RecyclerView>(R.id.content_rv)!!
        // The list, marked as filtered, holds only that month's past events, newest first.
        awaitUntil("события за $month") {
            pastEvents(list)?.map { it.date.epochMs } == expected && list.findViewById<View>(R.id.filter_indicator_view)?.isShown == true
        }
        // A pull to refresh keeps the filter: once its reload has landed, the list still holds that month only.
        var reload = 0
        (list.adapter as ConcatAdapter).adapters.filterIsInstance<ConcatAdapter>().single().adapters.filterIsInstance<PastEventsAdapter>().single()
            .addLoadStateListener { if (it.refresh is LoadState.Loading) reload = 1 else if (reload == 1) reload = 2 }
        val swipe = medcard.requireView().findViewById<SwipeRefreshLayout>(R.id.content_srl)!!
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        awaitUntil("обновлено") { reload == 2 }
        awaitUntil("события за $month после обновления") { pastEvents(list)?.map { it.date.epochMs } == expected }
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
