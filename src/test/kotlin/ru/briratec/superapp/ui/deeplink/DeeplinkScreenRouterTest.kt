/*
 * Checks the second step of deep link handling, where DeeplinkScreenRouter turns a parsed type
 * into a Cicerone ActivityScreen. The test then builds that screen's intent against the
 * Robolectric application. Each assertion compares the intent's target class, then looks for every
 * expected payload among the values of all extras, whatever their keys. A type with no screen, or
 * a null type, yields null instead of a screen.
 */
package ru.briratec.superapp.ui.deeplink

import android.app.Activity
import android.content.Intent
import com.github.terrakok.cicerone.androidx.ActivityScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.briratec.superapp.domain.chat.model.ChatSource
import ru.briratec.superapp.domain.chat.model.ChatType
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.ui.MainActivity
import ru.briratec.superapp.ui.chat.ChatDialogActivity
import ru.briratec.superapp.ui.dashboard.maindashboard.model.MainDashboardDeeplinkEvent
import ru.briratec.superapp.ui.medcard.medicaleventscreen.MedicalEventActivity
import ru.briratec.superapp.ui.medcard.rms_medical_event.RmsMedicalEventActivity
import ru.briratec.superapp.ui_modules.course.ui.CourseScreenParam
import ru.briratec.superapp.ui_modules.course.ui.CourseScreenParam.DiscoverySource.DEEPLINK
import ru.briratec.superapp.ui_modules.course.ui.CoursesActivity
import ru.briratec.superapp.ui_modules.pillbox.ui.PillboxMainActivity
import ru.briratec.superapp.ui_modules.stepcounter.ui.StepsDiagramActivity
import kotlin.reflect.KClass

/**
 * Each myhealth://main/... link opens its screen: most go to the main activity with a dashboard
 * event carrying the link's ids, the rest start their own activity.
 */
@RunWith(RobolectricTestRunner::class)
class DeeplinkScreenRouterTest {

    @After
    fun tearDown() {
        // Stops the global Koin context so the next test starts without it.
        stopKoin()
    }

    /**
     * Returns null when the router has no screen for the type; the cast assumes every returned
     * screen is an ActivityScreen and throws otherwise.
     */
    private fun open(path: String): Intent? {
        val type = DeeplinkScreenRouter.getDeeplinkDataType("myhealth://main/$path")
        val screen = DeeplinkScreenRouter.getScreenByDeeplinkDataType(type) ?: return null
        return (screen as ActivityScreen).createIntent(RuntimeEnvironment.getApplication())
    }

    private fun assertOpens(path: String, activity: KClass<out Activity>, vararg payload: Any) {
        val intent = open(path)
        // The path is the failure message, so a mismatch inside the map-driven test names its
        // link. A null intent fails here on a null class name, before the !! below.
        assertEquals(path, activity.java.name, intent?.component?.className)
        @Suppress("DEPRECATION")
        val values = intent!!.extras?.let { bundle -> bundle.keySet().map { bundle.get(it) } }.orEmpty()
        // Membership uses equals, so payload classes must compare by value, e.g.
        // OpenLightPspDeeplinkEvent("lungcancer") built twice.
        payload.forEach { assertTrue("$path: $it in $values", it in values) }
    }

    @Test
    fun `dashboard links hand their event to the main activity`() {
        // Each path maps to the dashboard event the main activity should receive, and any ids in
        // the path reappear inside the event.
        mapOf(
            "activateMedpackage" to MainDashboardDeeplinkEvent.ActivateMedPackageDeeplinkEvent,
            "medpack" to MainDashboardDeeplinkEvent.MedPackDeeplinkEvent,
            "zdravcity" to MainDashboardDeeplinkEvent.ZdravcityDeeplinkEvent,
            "story/s-1" to MainDashboardDeeplinkEvent.OpenInAppStoryDeeplinkEvent("s-1"),
            "lightpsp/lungcancer" to MainDashboardDeeplinkEvent.OpenLightPspDeeplinkEvent("lungcancer"),
            "minipsp/lungcancer/onlineAssistant" to MainDashboardDeeplinkEvent.OpenLightPspOnlineAssistantDeeplinkEvent("lungcancer"),
            "minipsp/lungcancer/personalAssistant" to MainDashboardDeeplinkEvent.OpenLightPspPersonalAssistantDeeplinkEvent("lungcancer"),
            "minipsp/lungcancer/indicator" to MainDashboardDeeplinkEvent.OpenLightPspHealthIndicators("lungcancer"),
            "minipsp/lungcancer/drugs" to MainDashboardDeeplinkEvent.OpenDrugChoiceDeeplinkEvent("lungcancer"),
            "minipsp/lungcancer/diary" to MainDashboardDeeplinkEvent.OpenHealthDiaryDeeplinkEvent("lungcancer"),
            "custompsp/breastcancer" to MainDashboardDeeplinkEvent.OpenHealthDiaryDeeplinkEvent("breastcancer"),
            "minipsp/lungcancer/diagnosticTest" to MainDashboardDeeplinkEvent.SelfDiagnosisTestDeeplinkDataType("lungcancer"),
            "minipsp/lungcancer/content/a-12" to MainDashboardDeeplinkEvent.OpenUsefulArticle("lungcancer", "a-12"),
            "custompsp/skintoxicity/diary" to MainDashboardDeeplinkEvent.SkinToxicityHealthDiary(),
        ).forEach { (path, event) -> assertOpens(path, MainActivity::class, event) }
    }

    @Test
    fun `course links open the course at their depth`() {
        // DEEPLINK is the discovery source here, unlike the PUSH source used when a push opens the
        // same course screens.
        assertOpens("medCms/myhealth/c-1", CoursesActivity::class, CourseScreenParam.Course("myhealth", DEEPLINK, "c-1"))
        assertOpens(
            "medCms/myhealth/c-1/block/b-2", CoursesActivity::class,
            CourseScreenParam.CourseArticleListDetails("myhealth", DEEPLINK, "c-1", "b-2"),
        )
        assertOpens(
            "medCms/myhealth/c-1/article/a-3", CoursesActivity::class,
            CourseScreenParam.CourseArticleDetails("myhealth", DEEPLINK, "c-1", "a-3"),
        )
    }

    @Test
    fun `chat, event, step and pill links open their own screens`() {
        // The expected chat has a null first argument and UNKNOWN type; only the dialog id d-7
        // comes from the link.
        assertOpens("dialog/d-7", ChatDialogActivity::class, ChatSource(null, chatType = ChatType.UNKNOWN, chatDialogId = "d-7"))
        // Empty RequestAttributes and an empty string accompany event id 42.
        assertOpens("telemedicine/42", MedicalEventActivity::class, MedicalEventActivity.MedicalEventData(RequestAttributes(), 42, ""))
        // The payload here is the bare id string rather than a wrapper object.
        assertOpens("medpack/events/e-5", RmsMedicalEventActivity::class, "e-5")
        // For these two screens only the target activity is checked, with no payload.
        assertOpens("stepCounter", StepsDiagramActivity::class)
        assertOpens("drugSchedules", PillboxMainActivity::class)
    }

    @Test
    fun `unknown links open nothing`() {
        assertNull(open("nowhere"))
        // A null type is accepted and yields no screen.
        assertNull(DeeplinkScreenRouter.getScreenByDeeplinkDataType(null))
    }
}
