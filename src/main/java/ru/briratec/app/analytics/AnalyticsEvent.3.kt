package ru.briratec.app.analytics

import ru.briratec.app.analytics.AnalyticsSystemType.YANDEXMETRICA
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName
import ru.briratec.superapp.domain.medpacs.model.MedPackReferralType
import ru.briratec.superapp.ui.utils.findSerialNameValue
import ru.briratec.superapp.ui.utils.snakeToLowerCamelCase

// Analytics events: each nested class passes its event names and parameters to the base constructor.
sealed class AnalyticsEvent(
    open val eventNamesMap: Map<AnalyticsSystemType, Any>,
    open val paramsMap: Map<AnalyticsParams, Any?>? = null,
    open val customParamsMap: Map<String, Any?>? = null
) {
    /**
     * Events without parameters leave paramsMap and customParamsMap at their null defaults, not
     * empty maps. Each event is a class, so every instance builds its own maps.
     */
    class AnalyticsEventEndedAppointmentReturnBtnPressed : AnalyticsEvent(
        eventNamesMap = mapOf(
            YANDEXMETRICA to YaMetricaEventName.ENDEDAPPOINTMENT_RETURNBTTN_PRESSED,
        )
    )

    class AnalyticsEventEnterCodeRetryBtnPressed : AnalyticsEvent(
        eventNamesMap = mapOf(
            YANDEXMETRICA to YaMetricaEventName.ENTERCODE_RETRYBTTN_PRESSED,
        )
    )

    class AnalyticsEventEnterCodeReturnBtnPressed : AnalyticsEvent(
        eventNamesMap = mapOf(
            YANDEXMETRICA to YaMetricaEventName.ENTERCODE_RETURNBTTN_PRESSED,
        )
    )

    class AnalyticsEventEnterCodeSmsCodeEntered : AnalyticsEvent(
        eventNamesMap = mapOf(
            YANDEXMETRICA to YaMetricaEventName.ENTERCODE_SMSCODE_ENTERED,
        )
    )

    class AnalyticsEventEnterCodeSmsCodeError : AnalyticsEvent(
        eventNamesMap = mapOf(
            YANDEXMETRICA to YaMetricaEventName.ENTERCODE_SMSCODE_ERROR,
        )
    )

    class AnalyticsEventEnterCodeSmsCodeParsed : AnalyticsEvent(
        eventNamesMap = mapOf(
            YANDEXMETRICA to YaMetricaEventName.ENTERCODE_SMSCODE_PARSED,
        )
    )

    class AnalyticsEventFormBirthdayEnetered : AnalyticsEvent(
        eventNamesMap = mapOf(
            YANDEXMETRICA to YaMetricaEventName.FORM_BIRTHDAY_ENTERED,
        )
    )

    class AnalyticsEventFormFirstNameEntered : AnalyticsEvent(
        eventNamesMap = mapOf(
            YANDEXMETRICA to YaMetricaEventName.FORM_FIRSTNAME_ENTERED,
        )
    )

    class AnalyticsEventFormGenderChosen : AnalyticsEvent(
        eventNamesMap = mapOf(
            YANDEXMETRICA to YaMetricaEventName.FORM_GENDER_CHOSEN,
        )
    )

    class AnalyticsEventFormLastNameEntered : AnalyticsEvent(
        eventNamesMap = mapOf(
            YANDEXMETRICA to YaMetricaEventName.FORM_LASTNAME_ENTERED,
        )
    )

    class AnalyticsEventFormNextBtnPressed : AnalyticsEvent(
        eventNamesMap = mapOf(
            YANDEXMETRICA to YaMetricaEventName.FORM_CONTBTTN_PRESSED,
        )
    )

    class AnalyticsEventFormPatronymicEntered : AnalyticsEvent(
        eventNamesMap = mapOf(
            YANDEXMETRICA to YaMetricaEventName.FORM_PATRONYMIC_ENTERED,
        )
    )

    class AnalyticsEventFormRegistrationComplete : AnalyticsEvent(
        eventNamesMap = mapOf(
            YANDEXMETRICA to YaMetricaEventName.REGISTRATION_COMPLETE,
        )
    )

    // MED PACKS, PSP
    class AnalyticsEventFutureEventFromMedPackClicked(medpackageReferralType: MedPackReferralType?) : AnalyticsEvent(
        eventNamesMap = mapOf(
            YANDEXMETRICA to YaMetricaEventName.MEDPACKS_POLICY_APPOINTMENT_TAPPED,
        ),
        customParamsMap = mapOf(
            "medpackages_referral_type" to medpackageReferralType?.findSerialNameValue(),
        )
    )

    /**
     * This uses the same "medpackages_referral_type" key as the med-pack variant above; only the
     * event name tells the two entry points apart.
     */
    class AnalyticsEventFutureEventFromFutureEventsClicked(medpackageReferralType: MedPackReferralType?) : AnalyticsEvent(
        eventNamesMap = mapOf(
            YANDEXMETRICA to YaMetricaEventName.MEDPACKS_APPOINTMENT_TAPPED,
        ),
        customParamsMap = mapOf(
            "medpackages_referral_type" to medpackageReferralType?.findSerialNameValue(),
        )
    )

    /**
     * The elapsed time is passed and reported as a String, so any rounding or unit formatting
     * happens at the call site. Unlike most keys in this file, these keys are camelCase; they are
     * sent exactly as written.
     */
    class AnalyticsEventFirstDashboardScreenTime(pspTag: String, timeInSeconds: String) : AnalyticsEvent(
        eventNamesMap = mapOf(
            YANDEXMETRICA to YaMetricaEventName.PSP_DASHBOARD_FIRST_LOOK,
        ),
        customParamsMap = mapOf(
            "pspTag" to pspTag,
            "timeElapsed" to timeInSeconds,
        )
    )

    /**
     * This reuses the "pspTag" key from the dashboard event, so both events can be grouped by the
     * same tag.
     */
    class AnalyticsEventFirstOnlineCoursesAllTapped(pspTag: String) : AnalyticsEvent(
        eventNamesMap = mapOf(
            YANDEXMETRICA to YaMetricaEventName.ONLINE_COURSE_ALL_FIRST_TAPPED,
        ),
        customParamsMap = mapOf(
            "pspTag" to pspTag,
        )
    )

    class AnalyticsEventGuaranteeLetterDownload : AnalyticsEvent(
        eventNamesMap = mapOf(
            YANDEXMETRICA to YaMetricaEventName.MEDPACKS_GUARANTEE_LETTER_DOWNLOAD,
        )
    )

    class AnalyticsEventGuaranteeLetterAppointmentDownload : AnalyticsEvent(
        eventNamesMap = mapOf(
            YANDEXMETRICA to YaMetricaEventName.MEDPACKS_APPOINTMENT_LETTER_DOWNLOAD,
        )
    )

    class AnalyticsEventGuaranteeAppointmentClinicCall : AnalyticsEvent(
        eventNamesMap = mapOf(
            YANDEXMETRICA to YaMetricaEventName.MEDPACKS_APPOINTMENT_CLINIC_CALL,
        )
    )

    class AnalyticsEventGuaranteeAppointmentClinicMap : AnalyticsEvent(
        eventNamesMap = mapOf(
            YANDEXMETRICA to YaMetricaEventName.MEDPACKS_APPOINTMENT_CLINIC_MAP,
        )
    )

    class AnalyticsEventGuaranteeCancel : AnalyticsEvent(
        eventNamesMap = mapOf(
            YANDEXMETRICA to YaMetricaEventName.MEDPACKS_CANCEL_GUARANTEE_TAP,
        )
    )

    class AnalyticsEventGuaranteeClinicCall : AnalyticsEvent(
        eventNamesMap = mapOf(
            YANDEXMETRICA to YaMetricaEventName.MEDPACKS_GUARANTEE_LETTER_CLINIC_CALL,
        )
    )

    /**
     * The chosen city goes under a different key than the not-found query below, so selections and
     * failed searches stay separate.
     */
    class AnalyticsEventGuaranteeLetterCityChoice(cityName: String) : AnalyticsEvent(
        eventNamesMap = mapOf(
            YANDEXMETRICA to YaMetricaEventName.MEDPACKS_GUARANTEE_LETTER_CITY_CHOICE,
        ),
        customParamsMap = mapOf(
            "medpackages_guarantee_letter_city" to cityName
        )
    )

    /**
     * The list, map and all-clinics choices share one parameter key and differ only in event name.
     */
    class AnalyticsEventGuaranteeLetterClinicInListChoice(clinicName: String) : AnalyticsEvent(
        eventNamesMap = mapOf(
            YANDEXMETRICA to YaMetricaEventName.MEDPACKS_GUARANTEE_LETTER_CLINIC_CHOICE_LIST,
        ),
        customParamsMap = mapOf(
            "medpackages_guarantee_letter_clinic" to clinicName
        )
    )

    class AnalyticsEventGuaranteeLetterClinicOnMapChoice(clinicName: String) : AnalyticsEvent(
        eventNamesMap = mapOf(
            YANDEXMETRICA to YaMetricaEventName.MEDPACKS_GUARANTEE_LETTER_CLINIC_CHOICE_MAP,
        ),
        customParamsMap = mapOf(
            "medpackages_guarantee_letter_clinic" to clinicName
        )
    )

    class AnalyticsEventGuaranteeLetterClinicAllChoice(clinicName: String) : AnalyticsEvent(
        eventNamesMap = mapOf(
            YANDEXMETRICA to YaMetricaEventName.MEDPACKS_GUARANTEE_LETTER_CLINIC_CHOICE_ALL,
        ),
        customParamsMap = mapOf(
            "medpackages_guarantee_letter_clinic" to clinicName
        )
    )

    /**
     * The argument is stored under the "_query" key, so this value is whatever the search
     * received, not a confirmed city.
     */
    class AnalyticsEventGuaranteeLetterCityNotFound(cityName: String) : AnalyticsEvent(
        eventNamesMap = mapOf(
            YANDEXMETRICA to YaMetricaEventName.MEDPACKS_GUARANTEE_LETTER_CITY_NOT_FOUND,
        ),
        customParamsMap = mapOf(
            "medpackages_guarantee_letter_city_query" to cityName
        )
    )

    class AnalyticsEventGuaranteeLetterClinicNotFound(clinicName: String) : AnalyticsEvent(
        eventNamesMap = mapOf(
            YANDEXMETRICA to YaMetricaEventName.MEDPACKS_GUARANTEE_LETTER_CLINIC_NOT_FOUND,
        ),
        customParamsMap = mapOf(
            "medpackages_guarantee_letter_clinic_query" to clinicName
        )
    )

    /**
     * A predefined reason and the free-text one use different events and different keys. Changing
     * either key string changes the parameter name that is reported.
     */
    class AnalyticsEventGuaranteeLetterCancelChoice(reason: String) : AnalyticsEvent(
        eventNamesMap = mapOf(
            YANDEXMETRICA to YaMetricaEventName.MEDPACKS_CANCEL_GUARANTEE_CHOICE_REASON,
        ),
        customParamsMap = mapOf(
            "medpackages_cancel_guarantee_cancel_reason" to reason
        )
    )

    class AnalyticsEventGuaranteeLetterCancelAnotherChoice(reason: String) : AnalyticsEvent(
        eventNamesMap = mapOf(
            YANDEXMETRICA to YaMetricaEventName.MEDPACKS_CANCEL_GUARANTEE_CHOICE_ANOTHER,
        ),
        customParamsMap = mapOf(
            "medpackages_guarantee_cancel_another_coment" to reason
        )
    )

    class AnalyticsEventGuaranteeLetterCancelGeneral : AnalyticsEvent(
        eventNamesMap = mapOf(
            YANDEXMETRICA to YaMetricaEventName.MEDPACKS_CANCEL_GUARANTEE_SEND_LETTER,
        )
    )

    class AnalyticsEventGuaranteeLetterClinicCall : AnalyticsEvent(
        eventNamesMap = mapOf(
            YANDEXMETRICA to YaMetricaEventName.MEDPACKS_CANCEL_GUARANTEE_CLINIC_CALL,
        )
    )

    class AnalyticsEventLaunchFirstTime : AnalyticsEvent(
        eventNamesMap = mapOf(
            YANDEXMETRICA to YaMetricaEventName.LAUNCH_FIRST_TIME,
        )
    )
}

// Serial name of the constant, or its name in lowerCamelCase when it has none
private fun MedPackReferralType?.findSerialNameValue(): String? {
    // A null type yields a null parameter value rather than falling through to the name conversion
    // below, so callers with no referral type still send the key.
    if (this == null) return null
    // Reflection over the enum's declared fields runs on every call. Constants without a serial
    // name are dropped by mapNotNull, so they never match here and fall back to
    // snakeToLowerCamelCase of the constant name.
    return MedPackReferralType::class.java.declaredFields.filter { it.isEnumConstant }
        .map { it.declaredAnnotations.findSerialNameValue() to it.name }
        .mapNotNull { p -> p.first?.let { p.first to p.second } }.firstOrNull { it.second == this.name }
        ?.let { it.first } ?: snakeToLowerCamelCase(this.name)
}
