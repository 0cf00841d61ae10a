package ru.briratec.app.analytics

import ru.briratec.app.analytics.AnalyticsSystemType.YANDEXMETRICA
import ru.briratec.app.analytics.yandexmetrica.PspStartFormQuestionNumberYaMetricaEventName
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName.MEDPACKS_GUARANTEE_LETTER_APPOINTMENT_TAPPED
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName.PSP_FORM_FINISHED
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName.PSP_FORM_STARTED
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName.PSP_HEALTH_STATISTICS_INDEX_DOWNLOAD_TAPPED
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName.PSP_HEALTH_STATISTICS_PERIOD_CHOSEN
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName.PSP_HEALTH_STATISTICS_TAPPED
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName.PSP_LAWCONSULT_TAPPED
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName.PSP_ONBORDING_BACK
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName.PSP_ONBORDING_STARTED
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName.PSP_PEDIATRIST_CHAT_TAPPED
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName.PSP_PILL
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName.PSP_PILLBOX_TAPPED
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName.PSP_PILL_ADDED
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName.PSP_PILL_STARTED
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName.PSP_PROMO
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName.PSP_RECOMMENDATIONS_TAPPED
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName.PSP_SELF_DIAGNOSIS_TEST_STARTED
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName.PSP_SELF_DIAGNOSIS_TEST_SURVEY
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName.PSP_STARTFORM_COMPLETED
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName.PSP_STARTFORM_STARTED
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName.PSP_START_FORM_FINISHED
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName.PSP_STEPSTATISTICS_TAPPED
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName.PSP_STEP_ACTIVATED
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName.PSP_TELEMEDAPPOINTMENT_MODALCANCEL_CONFIRM
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName.PSP_TELEMEDAPPOINTMENT_MODALREASON_CHECK
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName.PSP_TELEMEDAPPOINTMENT_MODALREASON_SEND
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName.PSP_TELEMEDAPPOINTMENT_OPENCHATBTTN_PRESSED
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName.PSP_TELEMEDCHAT_JOINCALLBTTN_PRESSED
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName.PSP_TELEMEDPAYMENT_MODALSUCCESS_SHOWN
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName.PSP_TELEMEDPAYMENT_PAYBTTN_PRESSED
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName.PSP_TELEMED_BANNER_TAPPED
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName.PSP_TELEMED_TAPPED
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName.SCREEN_LOADING_TIME

/**
 * Analytics events: each nested class passes a Yandex Metrica event and its parameters
 * to the base class.
 */
sealed class AnalyticsEvent(
    val events: Map<AnalyticsSystemType, Any>,
    val extra: Any? = null,
    val params: Map<String, Any?> = mutableMapOf()
) {

    /**
     * Every PSP event passes pspTag under the same key, so all of them can be split by program.
     * None of these events sets extra, so it stays null.
     */
    class AnalyticsEventPspOnbordingStarted(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_ONBORDING_STARTED),
        params = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspOnbordingBack(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_ONBORDING_BACK),
        params = mapOf("pspTag" to pspTag)
    )



    /**
     * A tap on the new-test push reports the survey event, while the in-screen start button below
     * reports the test-started event. The two entry points stay separate in statistics.
     */
    class AnalyticsEventSelfDiagnosisStartNewTestPushClicked(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_SELF_DIAGNOSIS_TEST_SURVEY),
        params = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventSelfDiagnosisStartTestBtnClicked(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_SELF_DIAGNOSIS_TEST_STARTED),
        params = mapOf("pspTag" to pspTag)
    )

    /**
     * The key is "chosenPillBox" with a capital B, which differs from the argument name. The key
     * string is what gets reported.
     */
    class AnalyticsEventPspPillboxTapped(pspTag: String, chosenPillbox: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_PILLBOX_TAPPED),
        params = mapOf("chosenPillBox" to chosenPillbox, "pspTag" to pspTag)
    )

    class AnalyticsEventPspPediatristChatTapped(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_PEDIATRIST_CHAT_TAPPED),
        params = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspTelemedTapped(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_TELEMED_TAPPED),
        params = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspTelemedBannerTapped(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_TELEMED_BANNER_TAPPED),
        params = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspLawConsultTapped(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_LAWCONSULT_TAPPED),
        params = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspHealthStatisticsTapped(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_HEALTH_STATISTICS_TAPPED),
        params = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspHealthStatisticsPeriodChosen(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_HEALTH_STATISTICS_PERIOD_CHOSEN),
        params = mapOf("pspTag" to pspTag),
    )

    class AnalyticsEventPspHealthStatisticsIndexDownloadTapped(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_HEALTH_STATISTICS_INDEX_DOWNLOAD_TAPPED),
        params = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspRecommendationsTapped(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_RECOMMENDATIONS_TAPPED),
        params = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspPromo(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_PROMO),
        params = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspTelemedAppointmentOpenChatBtnPressed(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_TELEMEDAPPOINTMENT_OPENCHATBTTN_PRESSED),
        params = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspTelemedAppointmentModalReasonSend(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_TELEMEDAPPOINTMENT_MODALREASON_SEND),
        params = mapOf("pspTag" to pspTag),
    )

    /**
     * The checked reasons are flattened into one string, for example ["Late", "Other"] becomes
     * "Late, Other". An empty list sends an empty string, and a reason that itself contains ", "
     * cannot be told apart from two reasons afterwards.
     */
    class AnalyticsEventPspTelemedAppointmentModalReasonCheck(
        reasons: List<String>,
        pspTag: String
    ) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_TELEMEDAPPOINTMENT_MODALREASON_CHECK),
        params = mapOf(
            "checkboxReasons" to reasons.joinToString(", ") { it },
            "pspTag" to pspTag,
        )
    )

    /**
     * The Int id is sent as a string under the key "appointmentNumber", not "appointmentId".
     * Reports built on that key depend on this spelling.
     */
    class AnalyticsEventPspTelemedAppointmentModalCancelConfirm(
        doctorName: String,
        appointmentId: Int,
        pspTag: String
    ) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_TELEMEDAPPOINTMENT_MODALCANCEL_CONFIRM),
        params = mapOf(
            "appointmentNumber" to appointmentId.toString(),
            "doctorName" to doctorName,
            "pspTag" to pspTag,
        )
    )

    class AnalyticsEventPspTelemedChatJoinCallBtnPressed(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_TELEMEDCHAT_JOINCALLBTTN_PRESSED),
        params = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspTelemedPaymentPaymentBtnPressed(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_TELEMEDPAYMENT_PAYBTTN_PRESSED),
        params = mapOf("pspTag" to pspTag),
    )

    /**
     * This sends the same three parameter keys as the cancel-confirm event, so payment and
     * cancellation can be matched by appointment number and doctor.
     */
    class AnalyticsEventPspTelemedPaymentModalSuccessShown(
        doctorName: String,
        appointmentId: Int,
        pspTag: String,
    ) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_TELEMEDPAYMENT_MODALSUCCESS_SHOWN),
        params = mutableMapOf(
            "appointmentNumber" to appointmentId.toString(),
            "doctorName" to doctorName,
            "pspTag" to pspTag,
        )
    )

    class AnalyticsEventPspStartFormStarted(
        pspTag: String,
        fromStartForm: Boolean = true,
    ) : AnalyticsEvent(
        events = when (fromStartForm) {
            // With the default fromStartForm = true this reports the start-form event. Passing
            // false reuses the same class for any other form and reports the generic form event
            // instead, still with pspTag.
            true -> mapOf(YANDEXMETRICA to PSP_STARTFORM_STARTED)
            false -> mapOf(YANDEXMETRICA to PSP_FORM_STARTED)
        },
        params = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspStartFormCompleted(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_STARTFORM_COMPLETED),
        params = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspStartformFinished(
        pspTag: String,
        fromStartForm: Boolean = true,
    ) : AnalyticsEvent(
        events = when (fromStartForm) {
            // This mirrors the started event. fromStartForm picks the start-form finish event by
            // default and the generic form finish event when false, so start and finish stay
            // paired only if callers pass the same flag to both.
            true -> mapOf(YANDEXMETRICA to PSP_START_FORM_FINISHED)
            false -> mapOf(YANDEXMETRICA to PSP_FORM_FINISHED)
        },
        params = mapOf("pspTag" to pspTag),
    )

    /**
     * The event name itself carries the question number, so each question shows up as a separate
     * event rather than one event with a number parameter. The answer and pspTag go along as
     * parameters.
     */
    class AnalyticsEventPspStartForm(
        pspTag: String,
        questionNumber: Int,
        answerIs: String
    ) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PspStartFormQuestionNumberYaMetricaEventName(questionNumber)),
        params = mapOf("answerIs" to answerIs, "pspTag" to pspTag)
    )

    /**
     * The chosen pill is sent as a plain string under "pill" next to pspTag.
     */
    class AnalyticsEventPspPill(
        pspTag: String,
        pill: String
    ) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_PILL),
        params = mapOf("pill" to pill, "pspTag" to pspTag)
    )

    class AnalyticsEventPspPillAdded(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_PILL_ADDED),
        params = mapOf("pspTag" to pspTag)
    )

    /**
     * This records which pill was started under "pillStarted". It is separate from the pill-added
     * event, which carries only pspTag.
     */
    class AnalyticsEventPspPillStarted(
        pspTag: String,
        pillStarted: String
    ) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_PILL_STARTED),
        params = mapOf("pillStarted" to pillStarted, "pspTag" to pspTag)
    )

    class AnalyticsEventPspStepStatisticsTapped(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_STEPSTATISTICS_TAPPED),
        params = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspStepActivated(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_STEP_ACTIVATED),
        params = mapOf("pspTag" to pspTag)
    )

    /**
     * Both values may be null and are put into params as-is, since params allows null values. This
     * is the only event here without a pspTag.
     */
    class AnalyticsEventReferralsClicked(
        medpackageReferralType: String?,
        specialization: String?
    ) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to MEDPACKS_GUARANTEE_LETTER_APPOINTMENT_TAPPED),
        params = mapOf(
            "medpackages_referral_type" to medpackageReferralType,
            "specialization" to specialization,
        )
    )

    /**
     * The loading time arrives already formatted as a string and is sent under "time". Any unit or
     * rounding is set by the caller.
     */
    class AnalyticsEventScreenLoadingTime(
        screenName: String,
        loadingTime: String
    ) : AnalyticsEvent(
        events = mapOf(YANDEXMETRICA to SCREEN_LOADING_TIME),
        params = mapOf(
            "screenName" to screenName,
            "time" to loadingTime
        )
    )
}
