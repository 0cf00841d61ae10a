/*
 * Tests the push launch path. getNotificationDataTypeFromIntent reads an Intent's extras into a
 * notification data type, and getLaunchScreenFromNotificationData maps that type to a screen whose
 * intent is built against the Robolectric application. Extras are given as string pairs, so each
 * template's keys (templateName, id, eventId, courseId and others) appear as a tapped push would
 * carry them. The chat helper pulls the single ChatSource out of the intent, and one test also
 * checks the tag left in the shared LightPspPspTagContainer.
 */
package ru.briratec.superapp.ui.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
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
import ru.briratec.superapp.custompsp.presentation.dashboard.CustomPspDashboardActivity
import ru.briratec.superapp.data.net.lightpsp.LightPspPspTagContainer
import ru.briratec.superapp.domain.chat.model.ChatSource
import ru.briratec.superapp.domain.chat.model.ChatType
import ru.briratec.superapp.domain.lightpsp.model.ElementType
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.ui.MainActivity
import ru.briratec.superapp.ui.chat.ChatDialogActivity
import ru.briratec.superapp.ui.dashboard.maindashboard.model.MainDashboardPushEvent
import ru.briratec.superapp.ui.medcard.medicaleventscreen.MedicalEventActivity
import ru.briratec.superapp.ui.medpacs.MedPackActivity
import ru.briratec.superapp.ui.notifications.PushDialogType
import ru.briratec.superapp.ui.referrals.details.ReferralDetailsActivity
import ru.briratec.superapp.ui.webview.WebViewActivity
import ru.briratec.superapp.ui_modules.course.ui.CourseScreenParam
import ru.briratec.superapp.ui_modules.course.ui.CourseScreenParam.DiscoverySource.PUSH
import ru.briratec.superapp.ui_modules.course.ui.CoursesActivity
import kotlin.reflect.KClass

/**
 * A tapped push's extras, as the splash screen reads them, open the screen its template names.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchScreenRouterTest {

    @After
    fun tearDown() {
        // Stops the global Koin context so the next test starts without it.
        stopKoin()
    }

    /**
     * Every value is a string, including numeric ids such as "12"; a null type or a type with no
     * screen ends in null.
     */
    private fun launch(vararg extras: Pair<String, String>): Intent? {
        val type = LaunchScreenRouter.getNotificationDataTypeFromIntent(Intent().putExtras(bundleOf(*extras)))
        val screen = LaunchScreenRouter.getLaunchScreenFromNotificationData(type) ?: return null
        // The cast assumes every returned screen is an ActivityScreen; the promo push also goes
        // through it and yields an ACTION_VIEW intent.
        return (screen as ActivityScreen).createIntent(RuntimeEnvironment.getApplication())
    }

    @Suppress("DEPRECATION")
    private fun Intent.values() = extras?.let { bundle -> bundle.keySet().map { bundle.get(it) } }.orEmpty()

    private fun assertOpens(activity: KClass<out Activity>, vararg extras: Pair<String, String>, payload: List<Any> = emptyList()) {
        val intent = launch(*extras)
        // The extras list is the failure message, so a failure names the push that caused it.
        assertEquals(extras.toList().toString(), activity.java.name, intent?.component?.className)
        // The payload check only runs when a list is given; with an empty list only the activity
        // is compared.
        payload.forEach { assertTrue("$it in ${intent!!.values()}", it in intent!!.values()) }
    }

    /**
     * Uses a fixed dialog id "id-1" and title "Чат". Returns null when no screen opens, and
     * single() fails if the intent carries no ChatSource or more than one.
     */
    private fun chat(template: String, tag: String, dialogType: PushDialogType): ChatSource? = launch(
        "templateName" to template, "chatTag" to tag, "chatTypeDialogId" to "id-1", "backgroundColor" to "#fff",
        "dialogType" to dialogType.name, "chatTitle" to "Чат",
    )?.values()?.filterIsInstance<ChatSource>()?.single()

    @Test
    fun `protocol templates open the medical event`() {
        // Builds the expected payload for an id. The offline template reads it from "id", while
        // the lab and diagnostic templates read "eventId", and each becomes an Int.
        val event = { id: Int -> listOf(MedicalEventActivity.MedicalEventData(RequestAttributes(), id, "")) }
        assertOpens(MedicalEventActivity::class, "templateName" to "offline_appointment_protocol_push", "id" to "12", payload = event(12))
        assertOpens(MedicalEventActivity::class, "templateName" to "lab_protocol_push", "eventId" to "7", payload = event(7))
        assertOpens(MedicalEventActivity::class, "templateName" to "diagnostic_protocol_push", "eventId" to "8", payload = event(8))
    }

    @Test
    fun `dashboard, survey and med pack templates`() {
        // Opens the main activity with nothing to check in the payload.
        assertOpens(MainActivity::class, "templateName" to "online_appointment_reminder_24h")
        assertOpens(
            MainActivity::class, "templateName" to "psp_invite_to_active_longevity", "storyId" to "s-1",
            payload = listOf(MainDashboardPushEvent.OpenInAppStoryPushEvent("s-1")),
        )
        // The survey URL itself is the value the web view activity receives.
        assertOpens(WebViewActivity::class, "templateName" to "doctor_chat_feedback_push", "surveyUrl" to "https://s.example/1", payload = listOf("https://s.example/1"))
        assertOpens(MedPackActivity::class, "templateName" to "med_packages_appointment_cancelled_by_assistant_push", "policyNumber" to "P-1", payload = listOf("P-1"))
        // Both referral templates open the same screen with the policy number and the referral id
        // as separate extras.
        for (template in listOf("med_packages_referral_push", "med_packages_referral_not_used_reminder")) {
            assertOpens(ReferralDetailsActivity::class, "templateName" to template, "policyNumber" to "P-1", "referralId" to "r-2", payload = listOf("P-1", "r-2"))
        }
        // Selected by the type key instead of templateName; the intent has no component, only an
        // ACTION_VIEW action and the redirect URL as data.
        val promo = launch("type" to "EXTERNAL_PROMO_PUSH", "redirectUrl" to "https://promo.example/a")!!
        assertEquals(Intent.ACTION_VIEW, promo.action)
        assertEquals(Uri.parse("https://promo.example/a"), promo.data)
    }

    @Test
    fun `course templates open the course at their depth`() {
        // These three templates, given only source and courseId, open the course itself; adding
        // blockId narrows it to the article list.
        for (template in listOf("invite_to_unfinished_course", "course_block_added", "course_block_available")) {
            assertOpens(
                CoursesActivity::class, "templateName" to template, "source" to "myhealth", "courseId" to "c-1",
                payload = listOf(CourseScreenParam.Course("myhealth", PUSH, "c-1")),
            )
        }
        assertOpens(
            CoursesActivity::class, "templateName" to "invite_to_research_course_article", "source" to "myhealth", "courseId" to "c-1", "blockId" to "b-2",
            payload = listOf(CourseScreenParam.CourseArticleListDetails("myhealth", PUSH, "c-1", "b-2")),
        )
        // With only a source, course_read_reminder opens the courses main screen.
        assertOpens(CoursesActivity::class, "templateName" to "course_read_reminder", "source" to "myhealth", payload = listOf(CourseScreenParam.Main("myhealth", PUSH)))
    }

    @Test
    fun `chat templates pick the chat by tag and dialog type`() {
        for (template in listOf("chat_new_message_from_assistant", "chat_invite_to_videocall_push")) {
            // With the medpackages tag, the dialog type picks the med package chat type;
            // WITH_DOCTOR maps to none, so no screen opens.
            assertEquals(ChatType.MED_PACKAGE_THERAPIST, chat(template, "medpackages", PushDialogType.WITH_MEDPACKAGE_DOCTOR_ASSISTANT)?.chatType)
            assertEquals(ChatType.MED_PACKAGE_MEDICAL_CONCIERGE, chat(template, "medpackages", PushDialogType.WITH_MEDPACKAGE_ASSISTANT)?.chatType)
            assertEquals(ChatType.WITH_MED_PACKAGE_PEDIATRIST, chat(template, "medpackages", PushDialogType.WITH_MEDPACKAGE_PEDIATRIST)?.chatType)
            assertNull(chat(template, "medpackages", PushDialogType.WITH_DOCTOR))
            mapOf(
                PushDialogType.WITH_ONLINE_CHAT_THERAPIST to ElementType.ONLINE_ASSISTANT,
                PushDialogType.WITH_ASSISTANT to ElementType.PERSONAL_ASSISTANT,
                PushDialogType.WITH_PSP_CHAT_PEDIATRIST to ElementType.ONLINE_PEDIATRIST,
            ).forEach { (dialogType, element) ->
                val source = chat(template, "lungcancer", dialogType)!!
                // Any other tag, here lungcancer, gives a LIGHT_PSP chat keyed by the push's
                // dialog id, whatever the dialog type.
                assertEquals(listOf("id-1", ChatType.LIGHT_PSP), listOf(source.id, source.chatType))
                // The extra info holds the tag, the push's chat title as the name, and the
                // dashboard element that the dialog type maps to.
                assertEquals(listOf("lungcancer", "Чат", element), source.additionalChatInfo!!.let { listOf(it.pspTag, it.pspName, it.dashboardElementType) })
                // The container is global state and holds the tag after routing, so a value left
                // by one case stays visible to later code.
                assertEquals("lungcancer", LightPspPspTagContainer.pspTag)
            }
        }
    }

    @Test
    fun `psp screen templates open only the skin toxicity dashboard`() {
        // Only the skintoxicity tag leads to the custom dashboard, which receives the program id
        // and tag; the same templates with another tag open nothing.
        for (template in listOf("psp_diagnostic_test_available", "psp_health_formula_treatment_scheme_ended")) {
            assertOpens(
                CustomPspDashboardActivity::class, "templateName" to template, "supportProgramTag" to "skintoxicity", "supportProgramId" to "5",
                payload = listOf("5", "skintoxicity"),
            )
            assertNull(launch("templateName" to template, "supportProgramTag" to "lungcancer", "supportProgramId" to "5"))
        }
    }

    @Test
    fun `templates without a screen and deeplink pushes open nothing`() {
        // These pushes parse to a type, or Undefined, that has no launch screen.
        assertNull(launch("templateName" to "medhistory_data_push"))
        assertNull(launch("templateName" to "psp_pills_need_to_take", "supportProgramTag" to "lungcancer"))
        assertNull(launch("templateName" to "something_else"))
        // A deeplink extra overrides a template that would otherwise open a screen, and this
        // router gives no screen for it.
        assertNull(launch("templateName" to "lab_protocol_push", "eventId" to "7", "deeplink" to "myhealth://main/stepCounter"))
        // An intent with no extras yields no type at all.
        assertNull(LaunchScreenRouter.getNotificationDataTypeFromIntent(Intent()))
    }
}
