package ru.briratec.app.analytics

import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName

/**
 * Every event maps each analytics system to its own name for that event. All subclasses here fill
 * only the YANDEXMETRICA entry, so no other system has a name for any of them. A subclass without
 * parameters passes params = null, not an empty map. eventValue is null in every subclass here.
 * The subclasses are plain classes, not data classes, so two instances with equal contents are not
 * equal; equality is by identity.
 */
sealed class AnalyticsEvent(
    val eventNameMap: Map<AnalyticsSystemType, String>,
    val eventValue: String?,
    val params: Map<String, String>?
) {
    /**
     * The id is sent under "appointmentNumber" as its decimal text, for example 42 becomes "42".
     */
    class AnalyticsEventOfflineSuccessModalSuccessShown(
        doctorName: String,
        appointmentId: Int
    ): AnalyticsEvent(
        eventNameMap = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINESUCCESS_MODALSUCCESS_SHOWN),
        eventValue = null,
        params = mapOf("appointmentNumber" to appointmentId.toString(), "doctorName" to doctorName)
    )
    class AnalyticsEventOfflineSuccessModalSuccessOk: AnalyticsEvent(
        eventNameMap = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINESUCCESS_MODALSUCCESS_OK),
        eventValue = null,
        params = null
    )
    class AnalyticsEventOfflineSuccessModalSuccessReminderOn: AnalyticsEvent(
        eventNameMap = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINESUCCESS_MODALSUCCESS_REMINDERON),
        eventValue = null,
        params = null
    )
    class AnalyticsEventOfflineSuccessModalSuccessReminderOff: AnalyticsEvent(
        eventNameMap = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINESUCCESS_MODALSUCCESS_REMINDEROFF),
        eventValue = null,
        params = null
    )
    /**
     * The list is sent as one string, for example ["cough", "fever"] becomes "cough, fever". An
     * empty list gives "" under the same key. An item that itself contains ", " cannot be told
     * apart from two items.
     */
    class AnalyticsEventOfflineSymptomsChosen(symptoms: List<String>): AnalyticsEvent(
        eventNameMap = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINE_SYMPTOMS_CHOSEN),
        eventValue = null,
        params = mapOf("symptoms" to symptoms.joinToString(", "))
    )
    class AnalyticsEventOnboardingFinishedTapped(pspTag: String): AnalyticsEvent(
        eventNameMap = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_ONBORDING_FINISHED),
        eventValue = null,
        params = mapOf("pspTag" to pspTag)
    )

    /**
     * This event and the next one take the same parameters and differ only in the event name
     * constant. The caller decides which of the two applies.
     */
    class AnalyticsEventOnlineCourseDashboardFirstTapped(
        pspTag: String,
        courseName: String
    ): AnalyticsEvent(
        eventNameMap = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_COURSE_DASHBOARD_COURSE_FIRST_TAPPED),
        eventValue = null,
        params = mapOf("pspTag" to pspTag, "courseName" to courseName)
    )
    class AnalyticsEventOnlineCourseDashboardTapped(
        pspTag: String,
        courseName: String
    ): AnalyticsEvent(
        eventNameMap = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_COURSE_DASHBOARD_COURSE_TAPPED),
        eventValue = null,
        params = mapOf("pspTag" to pspTag, "courseName" to courseName)
    )
    class AnalyticsEventOnlineCoursePushNewDay(
        pspTag: String
    ): AnalyticsEvent(
        eventNameMap = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_COURSE_PUSH_NEW_DAY),
        eventValue = null,
        params = mapOf("pspTag" to pspTag)
    )
    class AnalyticsEventOnlineCoursePushReminder(
        pspTag: String
    ): AnalyticsEvent(
        eventNameMap = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_COURSE_PUSH_REMINDER),
        eventValue = null,
        params = mapOf("pspTag" to pspTag)
    )
    /**
     * This event and the next one differ only in the event name constant. Both carry just the tag.
     */
    class AnalyticsEventOnlineCourseAllFirstDashboardTapped(
        pspTag: String
    ): AnalyticsEvent(
        eventNameMap = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_COURSE_DASHBOARD_ALL_FIRST_TAPPED),
        eventValue = null,
        params = mapOf("pspTag" to pspTag)
    )
    class AnalyticsEventOnlineCourseAllDashboardTapped(
        pspTag: String
    ): AnalyticsEvent(
        eventNameMap = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_COURSE_DASHBOARD_ALL_TAPPED),
        eventValue = null,
        params = mapOf("pspTag" to pspTag)
    )

    /**
     * This event and the next one take the same parameters and differ only in the event name
     * constant.
     */
    class AnalyticsEventOnlineCourseFirstTapped(
        pspTag: String,
        courseName: String
    ): AnalyticsEvent(
        eventNameMap = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_COURSE_FIRST_TAPPED),
        eventValue = null,
        params = mapOf("pspTag" to pspTag, "courseName" to courseName)
    )
    class AnalyticsEventOnlineCourseTapped(
        pspTag: String,
        courseName: String
    ): AnalyticsEvent(
        eventNameMap = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_COURSE_TAPPED),
        eventValue = null,
        params = mapOf("pspTag" to pspTag, "courseName" to courseName)
    )
    class AnalyticsEventOnlineCourseAllTapped(
        pspTag: String
    ): AnalyticsEvent(
        eventNameMap = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_COURSE_ALL_TAPPED),
        eventValue = null,
        params = mapOf("pspTag" to pspTag)
    )

    /**
     * The date string is sent unchanged under the key "day", not "selectedDate". Its format is
     * whatever the caller passes.
     */
    class AnalyticsEventOnlineCourseChoseDay(
        pspTag: String,
        selectedDate: String
    ): AnalyticsEvent(
        eventNameMap = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_COURSE_CHOSE_DAY),
        eventValue = null,
        params = mapOf("pspTag" to pspTag, "day" to selectedDate)
    )

    class AnalyticsEventOnlineCourseInfo(
        pspTag: String,
        courseName: String
    ): AnalyticsEvent(
        eventNameMap = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_COURSE_INFO),
        eventValue = null,
        params = mapOf("pspTag" to pspTag, "courseName" to courseName)
    )

    class AnalyticsEventOnlineCourseOpenedArticle(
        pspTag: String,
        articleId: String
    ): AnalyticsEvent(
        eventNameMap = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_COURSE_OPENED_ARTICLE),
        eventValue = null,
        params = mapOf("pspTag" to pspTag, "articleId" to articleId)
    )

    /**
     * This event is reported under PSP_DISCOUNT_REDIRECT_TAPPED, whose name differs from the class
     * name.
     */
    class AnalyticsEventOpenBuyDrugsSite(pspTag: String): AnalyticsEvent(
        eventNameMap = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_DISCOUNT_REDIRECT_TAPPED),
        eventValue = null,
        params = mapOf("pspTag" to pspTag)
    )
    class AnalyticsEventOpenInstruction(pspTag: String): AnalyticsEvent(
        eventNameMap = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_INSTRUCTIONS_TAPPED),
        eventValue = null,
        params = mapOf("pspTag" to pspTag)
    )
    class AnalyticsEventOpenMedPack: AnalyticsEvent(
        eventNameMap = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.MEDPACKS_TAPPED),
        eventValue = null,
        params = null
    )
    class AnalyticsEventOnlineReturnBtnPressed: AnalyticsEvent(
        eventNameMap = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_RETURNBTTN_PRESSED),
        eventValue = null,
        params = null
    )
    class AnalyticsEventOnlineElseTapped: AnalyticsEvent(
        eventNameMap = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_ELSE_TAPPED),
        eventValue = null,
        params = null
    )
    class AnalyticsEventOnlineMainTapped: AnalyticsEvent(
        eventNameMap = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_MAIN_TAPPED),
        eventValue = null,
        params = null
    )
    /**
     * Same flattening as the offline symptoms event, with the same ", " separator and the same
     * "symptoms" key.
     */
    class AnalyticsEventOnlineSymptomsChosen(symptoms: List<String>): AnalyticsEvent(
        eventNameMap = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_SYMPTOMS_CHOSEN),
        eventValue = null,
        params = mapOf("symptoms" to symptoms.joinToString(", "))
    )
    class AnalyticsEventOnlineSpecializationChosen(specialization: String, screenName: String): AnalyticsEvent(
        eventNameMap = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_SPECIALIZATION_CHOSEN),
        eventValue = null,
        params = mapOf("specialization" to specialization, "screenName" to screenName)
    )
    class AnalyticsEventOnlineDoctorsReturnBtnPressed: AnalyticsEvent(
        eventNameMap = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINEDOCTORS_RETURNBTTN_PRESSED),
        eventValue = null,
        params = null
    )

    class AnalyticsEventOnlineDoctorsElseTapped: AnalyticsEvent(
        eventNameMap = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINEDOCTORS_ELSE_TAPPED),
        eventValue = null,
        params = null
    )

    class AnalyticsEventOnlineDoctorsMainTapped: AnalyticsEvent(
        eventNameMap = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINEDOCTORS_MAIN_TAPPED),
        eventValue = null,
        params = null
    )
    class AnalyticsEventOnlineDoctorsDoctorCardTapped(
        doctorName: String,
        specialization: String,
        pspTag: String?
    ): AnalyticsEvent(
        eventNameMap = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINEDOCTORS_DOCTORCARD_TAPPED),
        eventValue = null,
        params = pspTag?.let {
            // A null pspTag drops the "pspTag" key instead of sending it with an empty value, so
            // the map has three entries with a tag and two without. Its presence therefore shows
            // whether the card came with a tag.
            return@let mapOf("doctorName" to doctorName, "specialization" to specialization, "pspTag" to it)
        } ?: mapOf("doctorName" to doctorName, "specialization" to specialization)
    )

    class AnalyticsEventOnlineDoctorsHealthCardTapped: AnalyticsEvent(
        eventNameMap = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINEDOCTORS_HEALTHCARD_TAPPED),
        eventValue = null,
        params = null
    )
    class AnalyticsEventOnlineDoctorsFiltersOpen: AnalyticsEvent(
        eventNameMap = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINEDOCTORS_FILTERS_OPEN),
        eventValue = null,
        params = null
    )
    /**
     * Filters are joined with ", " into the single "filtersChosen" value, for example ["a", "b"]
     * becomes "a, b". An empty list still sends the key with "".
     */
    class AnalyticsEventOnlineDoctorsFiltersChosen(chosenFilters: List<String>): AnalyticsEvent(
        eventNameMap = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINEDOCTORS_FILTERS_CHOSEN),
        eventValue = null,
        params = mapOf("filtersChosen" to chosenFilters.joinToString(", "))
    )
    class AnalyticsEventOnlineDoctorsFiltersApplyBtnPressed: AnalyticsEvent(
        eventNameMap = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINEDOCTORS_FILTERSAPPLYBTTN_PRESSED),
        eventValue = null,
        params = null
    )
    class AnalyticsEventOnlineDoctorsFiltersCleanBtnPressed: AnalyticsEvent(
        eventNameMap = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINEDOCTORS_FILTERSCLEANBTTN_PRESSED),
        eventValue = null,
        params = null
    )
    class AnalyticsEventOnlineHealthcardTapped: AnalyticsEvent(
        eventNameMap = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_HEALTHCARD_TAPPED),
        eventValue = null,
        params = null
    )
}
