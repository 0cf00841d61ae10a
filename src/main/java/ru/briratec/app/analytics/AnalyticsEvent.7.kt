package ru.briratec.app.analytics

import ru.briratec.app.analytics.eventtypes.ServiceCategoriesType
import ru.briratec.app.analytics.yandexmetrica.PspDiaryAnswerQuestionNumberYaMetricaEventName
import ru.briratec.app.analytics.yandexmetrica.PspDoctorYaMetricaEventName
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName

// Nested analytics event types. Each one passes its event name per analytics system
// and its parameters to the base AnalyticsEvent constructor.
sealed class AnalyticsEvent(
    val systemEvents: Map<AnalyticsSystemType, ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName>,
    val firebaseEventType: ru.briratec.app.analytics.eventtypes.FirebaseEvent? = null,
    val map: Map<String, String>? = null
) {

    /**
     * None of these events sets firebaseEventType, so it stays null for each of them. systemEvents
     * holds a single Yandex Metrica entry. Here the "from" parameter is fixed to "main" for every
     * instance.
     */
    class AnalyticsEventOrderOpened : AnalyticsEvent(
        systemEvents = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ORDER_POSITION_SIGN_ON_TAPPED
        ), map = mapOf("from" to "main")
    )

    /**
     * This event has no parameters; only the event name reaches Yandex Metrica.
     */
    class AnalyticsEventOrderShow : AnalyticsEvent(
        systemEvents = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ORDER_POSITION_SHOW_ON_MAINDASH
        )
    )

    /**
     * A null pspTag is reported as "MAIN", so the "pspTag" parameter is always present. The
     * nullable-tag pillbox events all share this fallback. The PSP events further down take a
     * non-null tag and never substitute it.
     */
    class AnalyticsEventPillboxCreatePill(pspTag: String? = null) : AnalyticsEvent(
        systemEvents = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PILLREMINDER_CREATE_PILL
        ), map = mapOf("pspTag" to (pspTag ?: "MAIN"))
    )

    class AnalyticsEventPillboxDeletePill(pspTag: String? = null) : AnalyticsEvent(
        systemEvents = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PILLREMINDER_DELETE_PILL
        ), map = mapOf("pspTag" to (pspTag ?: "MAIN"))
    )

    class AnalyticsEventPillboxFirstTapped(pspTag: String? = null) : AnalyticsEvent(
        systemEvents = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PILLREMINDER_FIRST_TAPPED
        ), map = mapOf("pspTag" to (pspTag ?: "MAIN"))
    )

    /**
     * pillTakenStatus is forwarded verbatim under "status", with no mapping or validation here.
     * The same "MAIN" fallback applies to the tag.
     */
    class AnalyticsEventPillboxPillStatusChange(pspTag: String? = null, pillTakenStatus: String) : AnalyticsEvent(
        systemEvents = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PILLREMINDER_PILL_STATUS
        ), map = mapOf("pspTag" to (pspTag ?: "MAIN"), "status" to pillTakenStatus)
    )

    /**
     * Nothing is passed for map, so this event carries no parameters and map stays null.
     */
    class AnalyticsEventPillboxPushReminderFinish : AnalyticsEvent(
        systemEvents = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PILLREMINDER_PUSH_FINISH
        )
    )

    /**
     * Like the finish push, this event leaves map null and sends only its event name.
     */
    class AnalyticsEventPillboxPushReminderPill : AnalyticsEvent(
        systemEvents = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PILLREMINDER_PUSH_REMINDER
        )
    )

    class AnalyticsEventPillboxSavePill(pspTag: String? = null) : AnalyticsEvent(
        systemEvents = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PILLREMINDER_SAVE_PILL
        ), map = mapOf("pspTag" to (pspTag ?: "MAIN"))
    )

    class AnalyticsEventPillboxTapped(pspTag: String? = null) : AnalyticsEvent(
        systemEvents = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PILLREMINDER_TAPPED
        ), map = mapOf("pspTag" to (pspTag ?: "MAIN"))
    )

    class AnalyticsEventPillboxZdravcityOpen(pspTag: String? = null) : AnalyticsEvent(
        systemEvents = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PILLREMINDER_ZDRAVCITY
        ), map = mapOf("pspTag" to (pspTag ?: "MAIN"))
    )

    /**
     * The category value comes from ServiceCategoriesType.toAnalyticsName(), not from the enum
     * constant's own name.
     */
    class AnalyticsEventPlannedHospitalizationTapped : AnalyticsEvent(
        systemEvents = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.MEDPACKS_PLANNED_HOSPITALIZATION_APPOINTMENT_SENT
        ),
        map = mapOf("service_categories" to ServiceCategoriesType.PLANNED_HOSPITALIZATION.toAnalyticsName())
    )

    /**
     * This event carries no parameters and takes no tag.
     */
    class AnalyticsEventPreAuthNextBtnPressed : AnalyticsEvent(
        systemEvents = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PREFORM_CONTBTTN_PRESSED
        )
    )

    /**
     * The push name is reported under the key "bodyPush".
     */
    class AnalyticsEventPromo(pushName: String) : AnalyticsEvent(
        systemEvents = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PROMO_PUSH_LINK_TAP
        ), map = mapOf("bodyPush" to pushName)
    )

    class AnalyticsEventPspAboutTapped(pspTag: String) : AnalyticsEvent(
        systemEvents = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_ABOUT_TAPPED
        ), map = mapOf("pspTag" to pspTag)
    )

    /**
     * The article is identified only by the articleId string passed in, alongside the tag.
     */
    class AnalyticsEventPspArticleTapped(pspTag: String, articleId: String) : AnalyticsEvent(
        systemEvents = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_ARTICLE_TAPPED
        ), map = mapOf("articleId" to articleId, "pspTag" to pspTag)
    )

    class AnalyticsEventPspBannerClosed(pspTag: String) : AnalyticsEvent(
        systemEvents = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_BANNER_CLOSED
        ), map = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspChatBack(pspTag: String) : AnalyticsEvent(
        systemEvents = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_CHAT_BACK
        ), map = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspChatMessage(pspTag: String) : AnalyticsEvent(
        systemEvents = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_CHAT_MESSAGE
        ), map = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspChatTapped(pspTag: String) : AnalyticsEvent(
        systemEvents = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_CHAT_TAPPED
        ), map = mapOf("pspTag" to pspTag)
    )

    /**
     * The Yandex Metrica event name is built from questionNumber, so each question number yields
     * its own event name instead of a shared constant. The answer and the tag travel as
     * parameters.
     */
    class AnalyticsEventPspDiaryAnswer(pspTag: String, questionNumber: Int, answerIs: String) : AnalyticsEvent(
        systemEvents = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to PspDiaryAnswerQuestionNumberYaMetricaEventName(questionNumber)
        ), map = mapOf("answerIs" to answerIs, "pspTag" to pspTag)
    )

    class AnalyticsEventPspDiaryClosed(pspTag: String) : AnalyticsEvent(
        systemEvents = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_DIARY_CLOSED
        ), map = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspDiaryDownloadTapped(pspTag: String) : AnalyticsEvent(
        systemEvents = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_DIARY_DOWNLOAD_TAPPED
        ), map = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspDiaryFinished(pspTag: String) : AnalyticsEvent(
        systemEvents = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_DIARY_FINISHED
        ), map = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspDiaryTapped(pspTag: String) : AnalyticsEvent(
        systemEvents = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_DIARY_TAPPED
        ), map = mapOf("pspTag" to pspTag)
    )

    /**
     * The event name is derived from pspTag, and the same pspTag is also sent again as a
     * parameter. Two tags therefore report under different event names.
     */
    class AnalyticsEventPspDoctor(pspTag: String, doctorIs: String) : AnalyticsEvent(
        systemEvents = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to PspDoctorYaMetricaEventName(pspTag)
        ), map = mapOf("doctorIs" to doctorIs, "pspTag" to pspTag)
    )

    /**
     * The clinicName argument is sent under the key "clinic". All five values, cost included, are
     * passed as given strings.
     */
    class AnalyticsEventPspDoctorBookBtnPressed(doctorName: String, specialization: String, cost: String, clinicName: String, pspTag: String) : AnalyticsEvent(
        systemEvents = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_DOCTOR_BOOKBTTN_PRESSED
        ), map = mapOf("doctorName" to doctorName, "specialization" to specialization, "cost" to cost, "clinic" to clinicName, "pspTag" to pspTag)
    )

    class AnalyticsEventPspDoctorChatTapped(pspTag: String) : AnalyticsEvent(
        systemEvents = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_DOCTOR_CHAT_TAPPED
        ), map = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspHealthCardTapped(pspTag: String) : AnalyticsEvent(
        systemEvents = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_HEALTHCARD_TAPPED
        ), map = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspHealthIndexSaved(pspTag: String): AnalyticsEvent(
        systemEvents = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_HEALTH_INDEX_SAVED
        ), map = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspHealthIndexTapped(pspTag: String) : AnalyticsEvent(
        systemEvents = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_HEALTH_INDEX_TAPPED
        ), map = mapOf("pspTag" to pspTag)
    )

    /**
     * Parameter values must be strings, so isLoaded is sent as "true" or "false" under "result".
     */
    class AnalyticsEventPspHealthStatisticsDiaryDownloadFinished(pspTag: String, isLoaded: Boolean) : AnalyticsEvent(
        systemEvents = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_HEALTH_STATISTICS_DIARY_DOWNLOAD_FINISHED
        ), map = mapOf("pspTag" to pspTag, "result" to isLoaded.toString())
    )

    class AnalyticsEventPspHealthStatisticsDiaryDownloadTapped(pspTag: String) : AnalyticsEvent(
        systemEvents = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_HEALTH_STATISTICS_DIARY_DOWNLOAD_TAPPED
        ), map = mapOf("pspTag" to pspTag)
    )

    /**
     * As with the diary download, isLoaded is reported as "true" or "false" under "result".
     */
    class AnalyticsEventPspHealthStatisticsIndexDownloadFinished(pspTag: String, isLoaded: Boolean) : AnalyticsEvent(
        systemEvents = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_HEALTH_STATISTICS_DIARY_DOWNLOAD_FINISHED
        ), map = mapOf("pspTag" to pspTag, "result" to isLoaded.toString())
    )
}
