package ru.briratec.app.analytics

import ru.briratec.app.analytics.AnalyticsSystemType.YANDEXMETRICA
import ru.briratec.app.analytics.eventtypes.AnalyticsLoginType
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName.*
import ru.briratec.superapp.domain.medcard.model.MedicalEventType

/**
 * Класс событий, используется для логирования этих событий в Яндекс метрику
 * ВАЖНО:
 * - Не добавлять сюда данные, которые не надо отправлять в Яндекс метрику
 */
sealed class AnalyticsEvent (
    val eventName: Map<AnalyticsSystemType, YaMetricaEventName>,
    val revenue: Double? = null,
    val eventParams: Map<String, String>? = null,
){

    // Экран, на котором находится пользователь
    data class AnalyticsScreen(val name: String)

    /********************************************************************
     * Main Screen
     ********************************************************************/
    class AnalyticsEventMainStoriesTapped(storyName: String): AnalyticsEvent (
        eventName = mapOf(YANDEXMETRICA to MAIN_STORIES_TAPPED),
        eventParams = mapOf("storyName" to storyName)
    )
    /**
     * Each event fills eventName only for YANDEXMETRICA, so another system type finds no entry in
     * this map.
     */
    class AnalyticsEventMainCheckupTapped(checkupName: String): AnalyticsEvent (
        eventName = mapOf(YANDEXMETRICA to MAIN_CHECKUP_TAPPED),
        eventParams = mapOf("checkupName" to checkupName)
    )
    /**
     * Events without arguments leave revenue and eventParams null. These are plain classes, not
     * objects or data classes, so every call creates a new instance, and two instances are never
     * equal.
     */
    class AnalyticsEventMainTelemedBtnTapped: AnalyticsEvent (
        eventName = mapOf(YANDEXMETRICA to MAIN_TELEMEDBTTN_TAPPED)
    )
    /**
     * The date argument is sent under the key "dateAppointment" with no parsing or formatting.
     */
    class AnalyticsEventMainUpcomingTapped(specialization: String, date: String): AnalyticsEvent (
        eventName = mapOf(YANDEXMETRICA to MAIN_UPCOMING_TAPPED),
        eventParams = mapOf("specialization" to specialization, "dateAppointment" to date)
    )
    /**
     * The parameter key is "atlasTestName", not the constructor argument's name. Reports filter on
     * the key.
     */
    class AnalyticsEventMainAtlasTestTapped(testName: String): AnalyticsEvent(
        eventName = mapOf(YANDEXMETRICA to MAIN_ATLASTEST_TAPPED),
        eventParams = mapOf("atlasTestName" to testName))
    /**
     * Shares the "pspTag" key with the first-tap event below. Only the event name tells them
     * apart.
     */
    class AnalyticsEventMainPspTapped(pspTag: String): AnalyticsEvent(
        eventName = mapOf(YANDEXMETRICA to MAIN_PSP_TAPPED),
        eventParams = mapOf("pspTag" to pspTag))
    class AnalyticsEventMainPspFirstTapped(pspTag: String): AnalyticsEvent(
        eventName = mapOf(YANDEXMETRICA to MAIN_PSP_FIRST_TAPPED),
        eventParams = mapOf("pspTag" to pspTag))
    class AnalyticsEventMainBookingBtnTapped: AnalyticsEvent(
        eventName = mapOf(YANDEXMETRICA to MAIN_BOOKINGBTTN_TAPPED))
    /********************************************************************
     * Main Dashboard Screen
     ********************************************************************/
    class AnalyticsEventMaindashSOSTapped: AnalyticsEvent(
        eventName = mapOf(YANDEXMETRICA to MAINDASH_SOS_TAPPED))
    /********************************************************************
     * Login Screen
     ********************************************************************/
    class AnalyticsEventLoginPhoneEntered: AnalyticsEvent (
        eventName = mapOf(YANDEXMETRICA to LOGIN_PHONE_ENTERED)
    )
    class AnalyticsEventLoginGetCodeBtnPressed: AnalyticsEvent (
        eventName = mapOf(YANDEXMETRICA to LOGIN_GETCODEBTTN_PRESSED)
    )
    class AnalyticsEventLoginReturnBtnPressed: AnalyticsEvent (
        eventName = mapOf(YANDEXMETRICA to LOGIN_RETURNBTTN_PRESSED)
    )
    class AnalyticsEventLoginFailedRetryPressed: AnalyticsEvent (
        eventName = mapOf(YANDEXMETRICA to LOGINFAILED_RETRY_PRESSED)
    )
    /**
     * Uses the same "loginType" key as the security code event, and the value comes from
     * toAnalyticsName(). Keep both in step so one parameter covers both events.
     */
    class AnalyticsEventLoginFailedBlocked(loginType: AnalyticsLoginType): AnalyticsEvent (
        eventName = mapOf(YANDEXMETRICA to LOGINFAILED_BLOCKED),
        eventParams = mapOf("loginType" to loginType.toAnalyticsName())

    )
    /********************************************************************
     * Sequrity Code Screen
     ********************************************************************/
    class AnalyticsEventSecurityCodeEntered(loginType: AnalyticsLoginType): AnalyticsEvent (
        eventName = mapOf(YANDEXMETRICA to SECURITYCODE_ENTERED),
        eventParams = mapOf("loginType" to loginType.toAnalyticsName())
    )
    /********************************************************************
     * Medcard Screen
     ********************************************************************/
    class AnalyticsEventMedcardFiltersOpen: AnalyticsEvent (
        eventName = mapOf(YANDEXMETRICA to HEALTHCARD_FILTERS_OPEN)
    )
    /**
     * Carries no parameters. The chosen filter values are sent only with the apply-button event.
     */
    class AnalyticsEventMedcardFiltersChosen: AnalyticsEvent (
        eventName = mapOf(YANDEXMETRICA to HEALTHCARD_FILTERS_CHOSEN)
    )
    /**
     * Builds one string for the "medcardFilters" parameter. The key is written directly before its
     * values, and the values are joined with ", ". Each key group is then joined with "; ". So
     * {"A" to ["x", "y"], null to ["z"]} gives "Ax, y; nullz". A null key appears as the text
     * "null", a key with an empty list appears as the key alone, and an empty map gives "".
     */
    class AnalyticsEventMedcardFilterApplyBtnPressed(filters: Map<String?, List<String>>): AnalyticsEvent (
        eventName = mapOf(YANDEXMETRICA to HEALTHCARD_FILTERSAPPLYBTTN_PRESSED),
        eventParams = mapOf(
            "medcardFilters" to filters.map { (key, value) ->
                "$key${value.joinToString(", ") { chosenFilter -> chosenFilter }}"
            }.joinToString ("; ")  { it }
                    )
    )
    class AnalyticsEventMedcardFilterCleanBtnPressed : AnalyticsEvent (
        eventName = mapOf(YANDEXMETRICA to HEALTHCARD_FILTERSCLEANBTTN_PRESSED)
    )
    class AnalyticsEventMedcardFiltersClosed : AnalyticsEvent (
        eventName = mapOf(YANDEXMETRICA to HEALTHCARD_FILTERS_CLOSED)
    )
    /**
     * Uses the same three parameter keys as the finished-event class below, so only the event name
     * separates an upcoming event from a finished one. The date and time strings are sent exactly
     * as the caller passes them.
     */
    class AnalyticsEventMedcardUpcomingEventPressed(type: MedicalEventType, date: String, time: String) : AnalyticsEvent (
        eventName = mapOf(YANDEXMETRICA to HEALTHCARD_UPCOMINGEVENT_PRESSED),
        eventParams = mapOf("medcardTypeEvent" to type.toAnalyticsName(), "medcardEventDate" to date, "medcardEventTime" to time)
    )
    /**
     * Keeps the keys identical to the upcoming-event class above. Renaming a key in only one of
     * the two splits the same parameter across two names.
     */
    class AnalyticsEventMedcardFinishedEventPressed(type: MedicalEventType, date: String, time: String) : AnalyticsEvent (
        eventName = mapOf(YANDEXMETRICA to HEALTHCARD_FINISHEDEVENT_PRESSED),
        eventParams = mapOf("medcardTypeEvent" to type.toAnalyticsName(), "medcardEventDate" to date, "medcardEventTime" to time)
    )

    /********************************************************************
     * MedPack Screen
     ********************************************************************/
    class AnalyticsEventMedPackOnboardingFinished : AnalyticsEvent (
        eventName = mapOf(YANDEXMETRICA to MEDPACKS_ONBORDING_FINISHED)
    )
    /********************************************************************
     * MedPack new Screen
     ********************************************************************/
    class AnalyticsEventMedPackFirstTapped : AnalyticsEvent (
        eventName = mapOf(YANDEXMETRICA to MEDPACKS_FIRST_TAPPED)
    )
    class AnalyticsEventMedpackageServiceTapped : AnalyticsEvent (
        eventName = mapOf(YANDEXMETRICA to MEDPACKS_SERVICE_TAPPED)
    )
    class AnalyticsEventMedPackActivated : AnalyticsEvent (
        eventName = mapOf(YANDEXMETRICA to MEDPACKS_ACTIVATED)
    )
    /********************************************************************
     * Online Doctor Screen
     ********************************************************************/
    class AnalyticsEventMedPackDoctorOnlineOpened: AnalyticsEvent (
        eventName = mapOf(YANDEXMETRICA to MEDPACKS_TELEMED_TAPPED)
    )
    /**
     * Sends PEDIATRIST_CHAT_TAPPED, which has no MEDPACKS prefix, although the class sits with the
     * med pack events. The sent name, not the class name, is what appears in the metrics.
     */
    class AnalyticsEventMedPackPediatristChatOpened: AnalyticsEvent (
        eventName = mapOf(YANDEXMETRICA to PEDIATRIST_CHAT_TAPPED)
    )
    class AnalyticsEventMedPackPediatristChatMessageSent: AnalyticsEvent (
        eventName = mapOf(YANDEXMETRICA to PEDIATRIST_CHAT_MESSAGE)
    )
    class AnalyticsEventMedPackDoctorChatOpened: AnalyticsEvent (
        eventName = mapOf(YANDEXMETRICA to MEDPACKS_DOCTOR_CHAT_TAPPED)
    )
    class AnalyticsEventMedPackDoctorChatMessageSent: AnalyticsEvent (
        eventName = mapOf(YANDEXMETRICA to MEDPACKS_DOCTOR_CHAT_MESSAGE)
    )
    /********************************************************************
     * Referrals Chat Screen
     ********************************************************************/
    class AnalyticsEventMedPackReferralsOpenChatClicked : AnalyticsEvent (
        eventName = mapOf(YANDEXMETRICA to MEDPACKS_PRESCRIPTION_CHAT_TAPPED)
    )
    /********************************************************************
     * PDF with clinics Screen
     ********************************************************************/
    class AnalyticsEventMedPackPdfWithClinicsOpened : AnalyticsEvent (
        eventName = mapOf(YANDEXMETRICA to MEDPACKS_PRESCRIPTION_CLINICS_TAPPED)
    )
    /********************************************************************
     * Drug Insurance PDF Screen
     ********************************************************************/
    class AnalyticsEventMedPackDrugInsurancePdfClicked : AnalyticsEvent (
        eventName = mapOf(YANDEXMETRICA to MEDPACKS_INSURANCE_DESCRIPTION)
    )
    /********************************************************************
     * MedPack Description
     ********************************************************************/
    class AnalyticsEventMedPackDescriptionOpened : AnalyticsEvent (
        eventName = mapOf(YANDEXMETRICA to MEDPACKS_DESCRIPTION_TAPPED)
    )
    /********************************************************************
     * Chatbot Screen
     ********************************************************************/
    class AnalyticsEventMedPackDrugInsuranceChatBotClicked : AnalyticsEvent (
        eventName = mapOf(YANDEXMETRICA to MEDPACKS_INSURANCE_BOT_STARTED)
    )
    class AnalyticsEventMedPackChatConciergeMessageSent : AnalyticsEvent (
        eventName = mapOf(YANDEXMETRICA to MEDPACKS_MEDCONCIERGE_CHAT_MESSAGE)
    )
    class AnalyticsEventMedPackConciergeChatOpened : AnalyticsEvent (
        eventName = mapOf(YANDEXMETRICA to MEDPACKS_MEDCONCIERGE_CHAT_TAPPED)
    )
    /********************************************************************
     * Online Course Screen
     ********************************************************************/
    class AnalyticsEventLoadNextArticleCourse(pspTag: String, articleTitle: String) : AnalyticsEvent (
        eventName = mapOf(YANDEXMETRICA to ONLINE_COURSE_OPENED_CONTENT_CONTINUE),
        eventParams = mapOf("pspTag" to pspTag, "contentTitle" to articleTitle)
    )
    /**
     * Uses the same "pspTag" and "contentTitle" keys as the next-article event. Only the event
     * name marks the article as read rather than continued.
     */
    class AnalyticsEventMarkArticleAsRead(pspTag: String, articleTitle: String) : AnalyticsEvent (
        eventName = mapOf(YANDEXMETRICA to ONLINE_COURSE_OPENED_CONTENT_READ),
        eventParams = mapOf("pspTag" to pspTag, "contentTitle" to articleTitle)
    )
    /********************************************************************
     * Offline Appointment Screen
     ********************************************************************/
    class AnalyticsEventOfflineAppointmentModalCancelClosed : AnalyticsEvent (
        eventName = mapOf(YANDEXMETRICA to OFFLINEAPPOINTMENT_MODALCANCEL_CLOSED)
    )
    /**
     * Sent for the cancel press itself. Closing the cancel dialog has its own event above.
     */
    class AnalyticsEventOfflineAppointmentCancelPressed : AnalyticsEvent (
        eventName = mapOf(YANDEXMETRICA to OFFLINEAPPOINTMENT_CANCEL_PRESSED)
    )
}
