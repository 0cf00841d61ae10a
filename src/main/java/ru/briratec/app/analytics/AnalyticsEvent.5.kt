package ru.briratec.app.analytics

import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName

// Base of all analytics events: each event passes its name per analytics system and optional parameters.
sealed class AnalyticsEvent(
    val variousEvents: Map<AnalyticsSystemType, String>,
    val extras: Map<String, Any>? = null,
    val params: Map<String, String>? = null
) {

    /**
     * Events without arguments carry only a name. Their extras and params stay null, not empty
     * maps, and each event's map holds only the YANDEXMETRICA key.
     */
    class AnalyticsEventOfflineAppointmentModalCancelConfirm :
        AnalyticsEvent(
            mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINEAPPOINTMENT_MODALCANCEL_CONFIRM)
        )

    class AnalyticsEventOfflineAppointmentModalCancelReturn :
        AnalyticsEvent(
            mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINEAPPOINTMENT_MODALCANCEL_RETURN)
        )

    /**
     * Reasons are sent as one string joined with ", ", so ["a", "b"] becomes "a, b" and an empty
     * list becomes "". A reason that itself contains ", " cannot be told apart from two reasons
     * once sent.
     */
    class AnalyticsEventOfflineAppointmentModalReasonCheck(
        reasons: List<String>
    ) : AnalyticsEvent(
        mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINEAPPOINTMENT_MODALREASON_CHECK),
        params = mapOf("checkboxReasons" to reasons.joinToString(", ") { it })
    )

    class AnalyticsEventOfflineAppointmentModalReasonClosed :
        AnalyticsEvent(
            mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINEAPPOINTMENT_MODALREASON_CLOSED)
        )

    class AnalyticsEventOfflineAppointmentModalReasonSend :
        AnalyticsEvent(
            mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINEAPPOINTMENT_MODALREASON_SEND)
        )

    /**
     * The specialization goes out under the same "specialization" key as the doctor events, so it
     * lines up with them in reports.
     */
    class AnalyticsEventOfflineSpecializationChosen(
        specialization: String
    ) : AnalyticsEvent(
        mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINE_SPECIALIZATION_CHOSEN),
        params = mapOf("specialization" to specialization)
    )

    /**
     * This class is named Medcard, but it sends the HEALTHCARD_TAPPED name. Only the
     * YaMetricaEventName constant decides what reaches the report, not the class name.
     */
    class AnalyticsEventOfflineDoctorsMedcardTapped :
        AnalyticsEvent(
            mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINEDOCTORS_HEALTHCARD_TAPPED)
        )

    class AnalyticsEventOfflineDoctorsMainTapped :
        AnalyticsEvent(
            mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINEDOCTORS_MAIN_TAPPED)
        )

    class AnalyticsEventOfflineDoctorsReturnBtnPressed :
        AnalyticsEvent(
            mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINEDOCTORS_RETURNBTTN_PRESSED)
        )

    class AnalyticsEventOfflineDoctorsMapClinicChosen :
        AnalyticsEvent(
            mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINEDOCTORS_MAP_CLINICCHOSEN)
        )

    class AnalyticsEventOfflineDoctorsMapOpened :
        AnalyticsEvent(
            mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINEDOCTORS_MAP_OPENED)
        )

    /**
     * The doctor name and specialization are passed as given, so an empty string is sent as an
     * empty value, not dropped.
     */
    class AnalyticsEventOfflineDoctorsDoctorCardTapped(
        doctorName: String,
        specialization: String
    ) : AnalyticsEvent(
        mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINEDOCTORS_DOCTORCARD_TAPPED),
        params = mapOf(
            "specialization" to specialization,
            "doctorName" to doctorName
        )
    )

    class AnalyticsEventOfflineDoctorsElseTapped :
        AnalyticsEvent(
            mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINEDOCTORS_ELSE_TAPPED)
        )

    class AnalyticsEventOfflineDoctorsFilterApplyBtnPressed :
        AnalyticsEvent(
            mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINEDOCTORS_FILTERSAPPLYBTTN_PRESSED)
        )

    class AnalyticsEventOfflineDoctorsFiltersCleanBtnPressed :
        AnalyticsEvent(
            mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINEDOCTORS_FILTERSCLEANBTTN_PRESSED)
        )

    /**
     * Filters are flattened the same way: ["x", "y"] becomes "x, y". With no filters chosen, the
     * value is "" rather than a missing key.
     */
    class AnalyticsEventOfflineDoctorsFiltersChosen(
        chosenFilters: List<String>
    ) : AnalyticsEvent(
        mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINEDOCTORS_FILTERS_CHOSEN),
        params = mapOf("filtersChosen" to chosenFilters.joinToString(", ") { it })
    )

    class AnalyticsEventOfflineDoctorsFiltersOpen :
        AnalyticsEvent(
            mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINEDOCTORS_FILTERS_OPEN)
        )

    /**
     * Although nothing in the class name says map, this sends the MAP_CLINICCARDOPEN name, the
     * same map family as MapOpened and MapClinicChosen.
     */
    class AnalyticsEventOfflineDoctorsClinicCardOpen :
        AnalyticsEvent(
            mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINEDOCTORS_MAP_CLINICCARDOPEN)
        )

    /**
     * Cost arrives as a String because params only holds String values. The clinic name goes out
     * under the key "clinic", not "clinicName".
     */
    class AnalyticsEventOfflineDoctorBookBtnPressed(
        doctorName: String,
        specialization: String,
        cost: String,
        clinicName: String
    ) : AnalyticsEvent(
        mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFDOCTOR_BOOKBTTN_PRESSED),
        params = mapOf(
            "doctorName" to doctorName,
            "specialization" to specialization,
            "cost" to cost,
            "clinic" to clinicName
        )
    )

    class AnalyticsEventOfflineDoctorReturnBtnPressed :
        AnalyticsEvent(
            mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFDOCTOR_RETURNBTTN_PRESSED)
        )

    class AnalyticsEventOfflineDoctorModalInfoOpened :
        AnalyticsEvent(
            mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFDOCTOR_MODALINFO_OPENED)
        )

    class AnalyticsEventOfflineDoctorModalInfoClosed :
        AnalyticsEvent(
            mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFDOCTOR_MODALINFO_CLOSED)
        )

    /**
     * The date is sent as the caller formatted it. This class does not parse or normalise it.
     */
    class AnalyticsEventOfflineDoctorDateChosen(
        chosenDate: String
    ) : AnalyticsEvent(
        mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFDOCTOR_DATE_CHOSEN),
        params = mapOf("chosenDate" to chosenDate)
    )

    class AnalyticsEventOfflineDoctorDateHScroll :
        AnalyticsEvent(
            mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFDOCTOR_DATE_HSCROLL)
        )

    /**
     * Show and Hide share the "sectionName" key, so a section's open and close events can be
     * matched by that value.
     */
    class AnalyticsEventOfflineDoctorModalInfoSectionShow(
        sectionName: String
    ) : AnalyticsEvent(
        mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFDOCTOR_MODALINFOSECTION_SHOW),
        params = mapOf("sectionName" to sectionName)
    )

    class AnalyticsEventOfflineDoctorModalInfoSectionHide(
        sectionName: String
    ) : AnalyticsEvent(
        mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFDOCTOR_MODALINFOSECTION_HIDE),
        params = mapOf("sectionName" to sectionName)
    )

    /**
     * As with the date, the time string is passed through unchanged.
     */
    class AnalyticsEventOfflineDoctorTimeChosen(
        chosenTime: String
    ) : AnalyticsEvent(
        mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFDOCTOR_TIME_CHOSEN),
        params = mapOf("chosenTime" to chosenTime)
    )

    class AnalyticsEventOfflineDoctorTypeToggleOnline :
        AnalyticsEvent(
            mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFDOCTOR_TYPETOGGLE_ONLINE)
        )

    class AnalyticsEventOfflineDoctorTypeToggleOffline :
        AnalyticsEvent(
            mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFDOCTOR_TYPETOGGLE_OFFLINE)
        )

    class AnalyticsEventOfflineSuccessModalCancelClosed :
        AnalyticsEvent(
            mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINESUCCESS_MODALCANCEL_CLOSED)
        )

    /**
     * The constructor takes appointmentId, but the value is sent under the key
     * "appointmentNumber". Reports read the key, so renaming the argument is harmless while
     * renaming the key is not.
     */
    class AnalyticsEventOfflineSuccessModalCancelConfirm(
        doctorName: String,
        appointmentId: String
    ) : AnalyticsEvent(
        mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINESUCCESS_MODALCANCEL_CONFIRM),
        params = mapOf(
            "appointmentNumber" to appointmentId,
            "doctorName" to doctorName
        )
    )

    class AnalyticsEventOfflineSuccessModalCancelReturn :
        AnalyticsEvent(
            mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINESUCCESS_MODALCANCEL_RETURN)
        )

    /**
     * Same joining as the reason-check event before the booking succeeds: ["a", "b"] becomes "a,
     * b" and an empty list becomes "". Only the event name differs.
     */
    class AnalyticsEventOfflineSuccessModalReasonCheck(
        reasons: List<String>
    ) : AnalyticsEvent(
        mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINESUCCESS_MODALREASON_CHECK),
        params = mapOf("checkboxReasons" to reasons.joinToString(", ") { it })
    )

    class AnalyticsEventOfflineSuccessModalReasonClosed :
        AnalyticsEvent(
            mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINESUCCESS_MODALREASON_CLOSED)
        )

    class AnalyticsEventOfflineSuccessModalReasonSend :
        AnalyticsEvent(
            mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINESUCCESS_MODALREASON_SEND)
        )

    class AnalyticsEventOfflineSuccessModalSuccessClosed :
        AnalyticsEvent(
            mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINESUCCESS_MODALSUCCESS_CLOSED)
        )

    class AnalyticsEventOfflineSuccessModalSuccessCancel :
        AnalyticsEvent(
            mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINESUCCESS_MODALSUCCESS_CANCEL)
        )

    /**
     * Like the doctors-list variant, the Medcard class sends the HEALTHCARD_TAPPED name.
     */
    class AnalyticsEventOfflineMedcardTapped :
        AnalyticsEvent(
            mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINE_HEALTHCARD_TAPPED)
        )

    class AnalyticsEventOfflineMainTapped :
        AnalyticsEvent(
            mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINE_MAIN_TAPPED)
        )

    class AnalyticsEventOfflineReturnBtnPressed :
        AnalyticsEvent(
            mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINE_RETURNBTTN_PRESSED)
        )

    class AnalyticsEventOfflineElseTapped :
        AnalyticsEvent(
            mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINE_ELSE_TAPPED)
        )
}
