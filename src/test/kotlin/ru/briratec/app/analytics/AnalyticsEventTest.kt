/*
 * Checks analytics events and AnalyticsLoggerImpl without a real analytics SDK. Events are built
 * directly, and their names, target systems, text parameters and toString are asserted.
 * RecordingSystem plays the one system a logger sends to and keeps each call, so the order and
 * content of what reached it can be compared.
 */
package ru.briratec.app.analytics

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.briratec.app.analytics.AnalyticsSystemType.YANDEXMETRICA
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName
import ru.briratec.superapp.domain.common.model.ConsultationType

class AnalyticsEventTest {

    /**
     * Keeps each logEvent call as a name/data pair in call order and ignores user properties.
     */
    private class RecordingSystem : AnalyticsSystem {
        override val analyticsType = YANDEXMETRICA
        val events = mutableListOf<Pair<String, Map<String, String>>>()
        override fun logEvent(name: String, data: Map<String, String>) {
            events += name to data
        }
        override fun setUserProperties(properties: Map<String, String?>) = Unit
    }

    @Test
    fun eventWithoutParameters_describesItsNameAndNoData() {
        val event = AnalyticsEvent.AnalyticsEventCallFinished()

        assertEquals(YaMetricaEventName.CALL_CALL_FINISHED, event.names[YANDEXMETRICA])
        assertEquals(listOf(YANDEXMETRICA), event.analyticTypeList)
        assertTrue(event.parameterMap.isEmpty())
        // toString puts each system with its event name on a tab-indented line, and an event with
        // no parameters gets a fixed line saying so.
        assertTrue(event.toString().contains("\tYANDEXMETRICA: CALL_CALL_FINISHED"))
        assertTrue(event.toString().contains("\tno data in this event"))
    }

    @Test
    fun eventParameters_areSentAsText() {
        // Every value is turned into text: the list is joined with ", ", the number 4 becomes "4",
        // and a null error text becomes the empty string.
        assertEquals(
            mapOf("whatDidNotLike" to "sound, video", "ratingStars" to "4"),
            AnalyticsEvent.AnalyticsEventCallEndedRatingSend(4, listOf("sound", "video")).parameterMap
        )
        assertEquals(
            mapOf("medpackages_guarantee_letter_clinic_query" to "Клиника"),
            AnalyticsEvent.AnalyticsEventGuaranteeLetterClinicNotFound(searchQuery = "Клиника").parameterMap
        )
        assertEquals(
            mapOf("errorPayment" to ""),
            AnalyticsEvent.AnalyticsEventTelemedPaymentModalErrorShown(null).parameterMap
        )
    }

    @Test
    fun factories_pickTheEventForTheStateBeforeTheToggle() {
        // The factory takes the current state, so muted (true) yields the mute-off event and
        // unmuted yields mute-on.
        assertTrue(AnalyticsEvent.getCallMuteState(true) is AnalyticsEvent.AnalyticsEventCallMuteOff)
        assertTrue(AnalyticsEvent.getCallMuteState(false) is AnalyticsEvent.AnalyticsEventCallMuteOn)
        assertTrue(AnalyticsEvent.getVideoState(true) is AnalyticsEvent.AnalyticsEventCallVideoOff)
        assertTrue(AnalyticsEvent.getVideoState(false) is AnalyticsEvent.AnalyticsEventCallVideoOn)
        assertTrue(
            AnalyticsEvent.getAnalyticsEventAppointmentModalCancelReturn(ConsultationType.ONLINE)
                is AnalyticsEvent.AnalyticsEventTelemedAppointmentModalCancelReturn
        )
        assertTrue(
            AnalyticsEvent.getAnalyticsEventAppointmentModalCancelReturn(ConsultationType.OFFLINE)
                is AnalyticsEvent.AnalyticsEventOfflineAppointmentModalCancelReturn
        )
        // With a null type the factory returns null rather than an event.
        assertNull(AnalyticsEvent.getAnalyticsEventConsultationReturnBtnPressed(null))
    }

    @Test
    fun logger_sendsNameAndParametersToTheSystem() {
        val system = RecordingSystem()

        // Two loggers share one system, so events land in that one list in send order. An empty
        // list of complaints is sent as an empty string.
        AnalyticsLoggerImpl(system).logEvent(AnalyticsEvent.AnalyticsEventCallEndedRatingSend(5, emptyList()))
        AnalyticsLoggerImpl(system).logEvent(AnalyticsEvent.AnalyticsEventCallBannerPressed())

        assertEquals(
            listOf(
                "CALLENDED_RATING_SEND" to mapOf("whatDidNotLike" to "", "ratingStars" to "5"),
                // The enum constant starts with a Cyrillic С, and so does the reported name.
                "\u0421ALL_ACTIVECALLBANNER_PRESSED" to emptyMap()
            ),
            system.events
        )
    }

    @Test
    fun pspStatisticsDownloadFinished_isReportedApartForDiaryAndIndex() {
        val system = RecordingSystem()

        AnalyticsLoggerImpl(system).logEvent(AnalyticsEvent.AnalyticsEventPspHealthStatisticsDiaryDownloadFinished("psp", true))
        // Both events get the same arguments, so only their class decides the reported name.
        AnalyticsLoggerImpl(system).logEvent(AnalyticsEvent.AnalyticsEventPspHealthStatisticsIndexDownloadFinished("psp", true))

        assertEquals(
            listOf("PSP_HEALTH_STATISTICS_DIARY_DOWNLOAD_FINISHED", "PSP_HEALTH_STATISTICS_INDEX_DOWNLOAD_FINISHED"),
            system.events.map { it.first }
        )
    }
}
