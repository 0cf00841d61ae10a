package ru.briratec.app.analytics

import ru.briratec.app.analytics.eventtypes.ServiceCategoriesType
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName

// Each nested event passes its Yandex Metrica event name and optional parameters up
// to the base class.
abstract class AnalyticsEvent(
    protected val systems: Map<AnalyticsSystemType, EventName>,
    open val extra: Any? = null,
    /** An optional parameter. Used for event parameters. */
    protected val params: Map<String, String>? = null
) {

    /**
     * With no params given, both params and extra keep their null defaults.
     */
    class AnalyticsEventCheckupResultSectionShow : AnalyticsEvent(
        systems = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.CHECKUP_RESULTSSECTION_SHOW)
    )

    class AnalyticsEventCheckupReturnBtnPressed : AnalyticsEvent(
        systems = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.CHECKUP_RETURNBTTN_PRESSED)
    )

    class AnalyticsEventClinicCardBookBtnPressed : AnalyticsEvent(
        systems = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.CLINICCARD_BOOKBTTN_PRESSED)
    )

    class AnalyticsEventClinicCardDoctorCardTapped(doctorName: String, specialization: String) : AnalyticsEvent(
        systems = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.CLINICCARD_DOCTORCARD_TAPPED),
        params = mapOf("specialization" to specialization, "doctorName" to doctorName)
    )

    /**
     * The plural class name maps to the singular CLINICCARD_DOCTOR_TAPPED. The per-doctor tap is a
     * separate event that carries a name and a specialization.
     */
    class AnalyticsEventClinicCardDoctorsTapped : AnalyticsEvent(
        systems = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.CLINICCARD_DOCTOR_TAPPED)
    )

    class AnalyticsEventClinicCardElseTapped : AnalyticsEvent(
        systems = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.CLINICCARD_ELSE_TAPPED)
    )

    /**
     * Sends the HEALTHCARD event name even though the class says Medcard. Searches by event name
     * should use the enum constant.
     */
    class AnalyticsEventClinicCardMedcardTapped : AnalyticsEvent(
        systems = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.CLINICCARD_HEALTHCARD_TAPPED)
    )

    class AnalyticsEventClinicCardReturnBtnPressed : AnalyticsEvent(
        systems = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.CLINICCARD_RETURNBTTN_PRESSED)
    )

    class AnalyticsEventConsultationResultsReady : AnalyticsEvent(
        systems = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.CONSULTATION_RESULTS_READY)
    )

    /**
     * The article title is sent under "contentTitle", so reports keyed on that name stay valid if
     * the parameter is renamed.
     */
    class AnalyticsEventCourseArticleClicked(
        pspTag: String,
        articleTitle: String
    ) : AnalyticsEvent(
        systems = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_COURSE_OPENED_CONTENT),
        params = mapOf("pspTag" to pspTag, "contentTitle" to articleTitle)
    )

    /**
     * The block title is sent under "block", not "blockTitle".
     */
    class AnalyticsEventCourseBlockClicked(
        pspTag: String,
        blockTitle: String
    ) : AnalyticsEvent(
        systems = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_COURSE_CHOSE_BLOCK),
        params = mapOf("pspTag" to pspTag, "block" to blockTitle)
    )

    /**
     * The elapsed time arrives already formatted as a String and is sent under "timeElapsed", not
     * under the parameter's name. The caller decides the unit and format.
     */
    class AnalyticsEventDashboardScreenTime(
        pspTag: String,
        timeInSeconds: String
    ) : AnalyticsEvent(
        systems = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_DASHBOARD_LOOK),
        params = mapOf("pspTag" to pspTag, "timeElapsed" to timeInSeconds)
    )

    /**
     * The service_categories value is fixed by this class through ServiceCategoriesType, not taken
     * from the caller. Changing the enum's analytics name changes every report grouped by it.
     */
    class AnalyticsEventDentistryAppointmentTapped : AnalyticsEvent(
        systems = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.MEDPACKS_DENTISTRY_APPOINTMENT_SENT),
        params = mapOf("service_categories" to ServiceCategoriesType.DENTISTRY.toAnalyticsName())
    )

    class AnalyticsEventDiscountCopied(pspTag: String) : AnalyticsEvent(
        systems = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_DISCOUNT_COPY_TAPPED),
        params = mapOf("pspTag" to pspTag)
    )

    /**
     * All four values are passed as text. The clinic name goes under "clinic", and cost is sent
     * exactly as the caller formatted it.
     */
    class AnalyticsEventDoctorBookBtnPressed(
        doctorName: String,
        specialization: String,
        cost: String,
        clinicName: String
    ) : AnalyticsEvent(
        systems = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.DOCTOR_BOOKBTTN_PRESSED),
        params = mapOf(
            "doctorName" to doctorName,
            "specialization" to specialization,
            "cost" to cost,
            "clinic" to clinicName
        )
    )

    class AnalyticsEventDoctorChatMessageSent(pspTag: String) : AnalyticsEvent(
        systems = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_DOCTOR_CHAT_MESSAGE),
        params = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventDoctorCityChosen(pspTag: String, city: String) : AnalyticsEvent(
        systems = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_DOCTOR_CITY_CHOSEN),
        params = mapOf(
            "pspTag" to pspTag,
            "city" to city
        )
    )

    class AnalyticsEventDoctorDateChosen(chosenDate: String) : AnalyticsEvent(
        systems = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.DOCTOR_DATE_CHOSEN),
        params = mapOf("chosenDate" to chosenDate)
    )

    class AnalyticsEventDoctorDateHScroll : AnalyticsEvent(
        systems = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.DOCTOR_DATE_HSCROLL)
    )

    class AnalyticsEventDoctorModalInfoClosed : AnalyticsEvent(
        systems = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.DOCTOR_MODALINFO_CLOSED)
    )

    /**
     * A null pspTag yields an empty map rather than null, so this event always carries a params
     * map, unlike the parameterless events, whose params stay null.
     */
    class AnalyticsEventDoctorModalInfoOpened(pspTag: String?) : AnalyticsEvent(
        systems = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.DOCTOR_MODALINFO_OPENED),
        params = pspTag?.let { mapOf("pspTag" to it) } ?: emptyMap()
    )

    class AnalyticsEventDoctorModalInfoSectionHide(sectionName: String) : AnalyticsEvent(
        systems = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.DOCTOR_MODALINFOSECTION_HIDE),
        params = mapOf("sectionName" to sectionName)
    )

    class AnalyticsEventDoctorModalInfoSectionShow(sectionName: String) : AnalyticsEvent(
        systems = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.DOCTOR_MODALINFOSECTION_SHOW),
        params = mapOf("sectionName" to sectionName)
    )

    /**
     * The doctor's id, not a name, is sent under "doctor".
     */
    class AnalyticsEventDoctorPersonChosen(pspTag: String, doctorId: String) : AnalyticsEvent(
        systems = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_DOCTOR_PERSON_CHOSEN),
        params = mapOf(
            "pspTag" to pspTag,
            "doctor" to doctorId
        )
    )

    class AnalyticsEventDoctorReturnBtnPressed : AnalyticsEvent(
        systems = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.DOCTOR_RETURNBTTN_PRESSED)
    )

    class AnalyticsEventDoctorTimeChosen(chosenTime: String) : AnalyticsEvent(
        systems = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.DOCTOR_TIME_CHOSEN),
        params = mapOf("chosenTime" to chosenTime)
    )

    /**
     * Reported as MEDPACKS_INSURANCE_TAPPED, not under a drug-specific name.
     */
    class AnalyticsEventDrugInsuranceOpened : AnalyticsEvent(
        systems = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.MEDPACKS_INSURANCE_TAPPED)
    )

    /**
     * The drug names are joined with ", " into one value, so an empty list sends an empty string.
     * A name that itself contains ", " cannot be told apart from two names once joined.
     */
    class AnalyticsEventDrugsChangeChoice(pspTag: String, drugs: List<String>) : AnalyticsEvent(
        systems = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_DRUGS_CHANGE),
        params = mapOf(
            "pspTag" to pspTag,
            "drugs" to drugs.joinToString(", ") { it }
        )
    )

    /**
     * Same joining as the change event: one comma-separated string, empty for an empty list. Only
     * the event name differs, so first choice and later changes are counted separately.
     */
    class AnalyticsEventDrugsFirstChoice(pspTag: String, drugs: List<String>) : AnalyticsEvent(
        systems = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_DRUGS_FIRST_CHOICE),
        params = mapOf(
            "pspTag" to pspTag,
            "drugs" to drugs.joinToString(", ") { it }
        )
    )

    class AnalyticsEventEditDoctorClicked(pspTag: String) : AnalyticsEvent(
        systems = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_DOCTOR_TAPPED),
        params = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventEditDrugsClicked(pspTag: String) : AnalyticsEvent(
        systems = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_DRUGS_TAPPED),
        params = mapOf("pspTag" to pspTag)
    )

    /**
     * Shares the service_categories key with the dentistry event, so both can be split by
     * category. The value comes from the enum, not from the caller.
     */
    class AnalyticsEventEmergencyHospitalizationTapped : AnalyticsEvent(
        systems = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.MEDPACKS_EMERGENCY_HOSPITALIZATION_CALL
        ),
        params = mapOf("service_categories" to ServiceCategoriesType.EMERGENCY_HOSPITALIZATION.toAnalyticsName())
    )

    class AnalyticsEventEndedAppointmentChatHistoryPressed : AnalyticsEvent(
        systems = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ENDEDAPPOINTMENT_CHATHISTORY_PRESSED)
    )

    class AnalyticsEventEndedAppointmentDownloadPdfPressed : AnalyticsEvent(
        systems = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ENDEDAPPOINTMENT_DOWNLOADPDF_PRESSED)
    )

    class AnalyticsEventEndedAppointmentRebookPressed : AnalyticsEvent(
        systems = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ENDEDAPPOINTMENT_REBOOK_PRESSED)
    )

    class AnalyticsEventEndedAppointmentResultSectionHide : AnalyticsEvent(
        systems = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ENDEDAPPOINTMENT_RESULTSSECTION_HIDE)
    )

    class AnalyticsEventEndedAppointmentResultSectionShow(sectionName: String) : AnalyticsEvent(
        systems = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ENDEDAPPOINTMENT_RESULTSSECTION_SHOW),
        params = mapOf("sectionName" to sectionName)
    )

    class AnalyticsEventEndedAppointmentResultsReady : AnalyticsEvent(
        systems = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ENDEDAPPOINTMENT_RESULTS_READY)
    )

}
