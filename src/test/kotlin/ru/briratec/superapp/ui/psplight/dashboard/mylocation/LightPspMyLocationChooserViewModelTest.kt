/*
 * Runs LightPspMyLocationChooserViewModel against a use case that records each filter text it
 * receives and always returns one city. The view model's paged LiveData is collected through an
 * AsyncPagingDataDiffer, which is what makes the paging source load at all. The test waits for the
 * first load, sends the same filter text twice around a 300 ms main-looper advance, waits until
 * that text reaches the use case, and then checks the recorded sequence. Koin holds only a fake
 * AnalyticsLogger and is started and stopped around each test.
 */
package ru.briratec.superapp.ui.psplight.dashboard.mylocation

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.briratec.app.analytics.AnalyticsLogger
import ru.briratec.superapp.domain.fake
import ru.briratec.superapp.domain.lightpsp.mylocation.LightPspGetMyLocationUseCase
import ru.briratec.superapp.domain.lightpsp.mylocation.LightPspMyLocationRequestParams
import ru.briratec.superapp.jobs.awaitUntil
import ru.briratec.superapp.ui.psplight.dashboard.mylocation.model.LightPspMyLocation
import ru.briratec.superapp.ui.psplight.dashboard.mylocation.model.LightPspMyLocationGeneral

/** The city search reloads the list after the typing pause, with the text typed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LightPspMyLocationChooserViewModelTest {

    @Before
    fun setUp() {
        startKoin { modules(module { single<AnalyticsLogger> { fake() } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Touched both by the test thread and by whatever thread runs the paging load, so every access
     * locks on the list itself.
     */
    private val searched = mutableListOf<String?>()

    private val cities = object : LightPspGetMyLocationUseCase {
        override suspend fun execute(param: LightPspMyLocationRequestParams): LightPspMyLocationGeneral {
            // An unfiltered load records null here, as the expected list shows.
            synchronized(searched) { searched += param.filterByLocationInput }
            // One city with a total of 1, so a single page covers it.
            return LightPspMyLocationGeneral(listOf(LightPspMyLocation(1, "Москва", LightPspMyLocation.LightPspMyRegion(1, "Москва"))), 1)
        }
    }

    private val owner = object : LifecycleOwner {
        // createUnsafe skips the main-thread check; setting RESUMED at once lets submitData start
        // collecting immediately.
        override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    @Test
    fun `the same text given twice during the pause is still searched`() {
        val vm = LightPspMyLocationChooserViewModel("psp-1", cities)
        val differ = AsyncPagingDataDiffer(
            object : DiffUtil.ItemCallback<LightPspMyLocation>() {
                override fun areItemsTheSame(oldItem: LightPspMyLocation, newItem: LightPspMyLocation) = oldItem.id == newItem.id
                override fun areContentsTheSame(oldItem: LightPspMyLocation, newItem: LightPspMyLocation) = oldItem == newItem
            },
            object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) = Unit
                override fun onRemoved(position: Int, count: Int) = Unit
                override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
                override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
            }
        )
        // observeForever needs no lifecycle; each emitted PagingData goes to the differ, which
        // pulls pages from the source.
        vm.myLocationsLiveData.observeForever { differ.submitData(owner.lifecycle, it) }
        // Waiting for the unfiltered first load makes its null entry come first in the list.
        awaitUntil("первая загрузка") { synchronized(searched) { searched.isNotEmpty() } }

        vm.filterLocations("моск")
        // Moves the main looper clock 300 ms between the two identical inputs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        vm.filterLocations("моск")
        awaitUntil("поиск по тексту") { synchronized(searched) { "моск" in searched } }

        // Exactly two entries are expected: the first load's null, then one search for the text,
        // with no extra unfiltered load.
        assertEquals(listOf(null, "моск"), synchronized(searched) { searched.toList() })
        // Once the search completes, the in-progress flag is back to false.
        assertEquals(false, vm.isSearchInProgress.value)
    }
}
