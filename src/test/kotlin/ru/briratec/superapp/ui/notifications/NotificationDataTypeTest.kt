/*
 * Checks NotificationDataType.getDataType, which reads a push's string map. The templateName key,
 * or type where that is given, selects the variant, and the remaining keys fill its ids. Unknown
 * templates come out as Undefined, and a deeplink key overrides the template.
 */
package ru.briratec.superapp.ui.notifications

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.briratec.superapp.ui.notifications.NotificationDataType.Companion.getDataType

/**
 * A push's template (or type) picks its data type; a "deeplink" key wins over the template.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationDataTypeTest {

    @After
    fun tearDown() {
        // Stops the global Koin context so the next test starts without it.
        stopKoin()
    }

    @Test
    fun `templates without payload`() {
        assertEquals(NotificationDataType.OpenMainAppDashboard, getDataType(mapOf("templateName" to "online_appointment_reminder_24h")))
        assertEquals(NotificationDataType.NewMedicalHistoryData, getDataType(mapOf("templateName" to "medhistory_data_push")))
        // Here the variant is chosen by the type key, not templateName.
        assertEquals(NotificationDataType.SinglePspMini, getDataType(mapOf("type" to "aurora_default_drug_schedule_push_notification")))
        assertEquals(NotificationDataType.Undefined, getDataType(mapOf("templateName" to "something_else")))
    }

    @Test
    fun `protocol and feedback templates read their ids`() {
        // Ids arrive as strings and are compared as Ints, so "12" gives 12.
        assertEquals(NotificationDataType.OfflineAppointmentProtocol(12), getDataType(mapOf("templateName" to "offline_appointment_protocol_push", "id" to "12")))
        assertEquals(NotificationDataType.MedicalAppointmentProtocolData(7), getDataType(mapOf("templateName" to "lab_protocol_push", "eventId" to "7")))
        assertEquals(NotificationDataType.MedicalAppointmentProtocolData(8), getDataType(mapOf("templateName" to "diagnostic_protocol_push", "eventId" to "8")))
        assertEquals(
            NotificationDataType.WebViewFeedbackPushContent("https://survey.example/1"),
            getDataType(mapOf("templateName" to "doctor_chat_feedback_push", "surveyUrl" to "https://survey.example/1")),
        )
        // This feedback template yields Undefined even though doctor_chat_feedback_push is
        // recognised.
        assertEquals(NotificationDataType.Undefined, getDataType(mapOf("templateName" to "assistant_chat_feedback_push")))
    }

    @Test
    fun `course templates`() {
        val data = mapOf("templateName" to "course_block_added", "source" to "myhealth", "courseId" to "c-1", "blockId" to "b-2")
        // Keys missing from the map become empty strings, in the second and fifth positions of the
        // result.
        assertEquals(NotificationDataType.TrainingCourseContent("myhealth", "", "c-1", "b-2", ""), getDataType(data))
    }

    @Test
    fun `psp target complete stays its own type`() {
        val data = mapOf(
            "supportProgramId" to "17", "newCourseId" to "3", "backgroundColor" to "#fff",
            "supportProgramTag" to "lungcancer", "supportProgramName" to "Psp",
        )
        // The same payload gives PSPContent for psp_target_complete and NewPSPContent for
        // new_psp_content; only the template differs.
        assertTrue(getDataType(data + ("templateName" to "psp_target_complete")) is NotificationDataType.PSPContent)
        assertTrue(getDataType(data + ("templateName" to "new_psp_content")) is NotificationDataType.NewPSPContent)
    }

    @Test
    fun `a deeplink key wins over the template`() {
        // The template alone gives OpenMainAppDashboard, as the first test shows; adding a
        // deeplink key turns the result into the deeplink type.
        val type = getDataType(mapOf("templateName" to "online_appointment_reminder_24h", "deeplink" to "myhealth://main/stepCounter"))
        assertTrue(type is NotificationDataType.DeeplinkNotificationDataType)
    }
}
