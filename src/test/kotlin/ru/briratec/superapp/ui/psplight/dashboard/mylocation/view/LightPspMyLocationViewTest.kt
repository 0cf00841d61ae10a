/*
 * Builds LightPspMyLocationView in a themed context and checks its location text after setData,
 * once for a city whose region has a title and once for a region with no title. A resumed
 * FragmentActivity is set up only to supply the FragmentManager that setData takes.
 */
package ru.briratec.superapp.ui.psplight.dashboard.mylocation.view

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.briratec.superapp.R
import ru.briratec.superapp.ui.psplight.dashboard.mylocation.model.LightPspMyLocation

/** The chosen city is shown with its region before it, when the region has a title. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LightPspMyLocationViewTest {

    @Test
    fun `a city is shown with its region, or alone when the region has no title`() {
        // setup drives the activity to resumed, so its supportFragmentManager is ready to use.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = LightPspMyLocationView(ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme))
        val text = view.findViewById<TextView>(R.id.my_location_tv)!!

        // Expected format: region title, comma and space, then the city name.
        view.setData(LightPspMyLocation(1, "Казань", LightPspMyLocation.LightPspMyRegion(16, "Татарстан")), "psp-1", activity.supportFragmentManager)
        assertEquals("Татарстан, Казань", text.text.toString())

        // The region is built with only an id and no title, and the text falls back to the city
        // name alone.
        view.setData(LightPspMyLocation(2, "Москва", LightPspMyLocation.LightPspMyRegion(77)), "psp-1", activity.supportFragmentManager)
        assertEquals("Москва", text.text.toString())
    }
}
