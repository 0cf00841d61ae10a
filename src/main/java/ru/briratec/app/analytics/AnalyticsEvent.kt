/*
 * Defines a closed set of analytics events. Each subclass fixes, when it is built, the name it
 * reports under the YANDEXMETRICA system type and a flat map of String parameters made from its
 * constructor arguments. Code elsewhere reads the three public properties of the base class. An
 * event holds no mutable state and needs no call order. Counts, ids and flags are sent as their
 * toString text. A nullable input is left out, replaced by a fixed word, or sent as an empty
 * string, depending on the event. The companion object chooses between sibling events from a flag.
 */
package ru.briratec.app.analytics

import ru.briratec.app.analytics.AnalyticsSystemType.YANDEXMETRICA
import ru.briratec.app.analytics.eventtypes.AnalyticsLoginType
import ru.briratec.app.analytics.eventtypes.ScreenType
import ru.briratec.app.analytics.eventtypes.ServiceCategoriesType
import ru.briratec.app.analytics.eventtypes.TelemedCallType
import ru.briratec.app.analytics.yandexmetrica.PspDiaryAnswerQuestionNumberYaMetricaEventName
import ru.briratec.app.analytics.yandexmetrica.PspDoctorYaMetricaEventName
import ru.briratec.app.analytics.yandexmetrica.PspStartFormQuestionNumberYaMetricaEventName
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName.*
import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.domain.medcard.model.MedicalEventType
import ru.briratec.superapp.domain.medpacs.model.MedPackReferralType
import ru.briratec.superapp.ui.consultation.model.ConsultationFlowType
import ru.briratec.superapp.ui.utils.findSerialNameValue
import ru.briratec.superapp.ui.utils.snakeToLowerCamelCase

/**
 * Base of every event. names maps an analytics system to the name that system receives, and in
 * this file every subclass puts exactly one entry in it, keyed by YANDEXMETRICA. No subclass here
 * passes analyticTypeList, so each keeps the default from AnalyticsSystemType.all(). Events
 * without arguments keep the default empty parameterMap. Because the class is sealed, the compiler
 * can check a when over AnalyticsEvent for exhaustiveness. A new subclass therefore has to be
 * declared where the language allows sealed subclasses.
 */
sealed class AnalyticsEvent(
    val names: Map<AnalyticsSystemType, EventName>,
    val analyticTypeList: List<AnalyticsSystemType> = AnalyticsSystemType.all(),
    val parameterMap: Map<String, String> = mapOf()
) {

    /**
     * Builds a readable dump for logging in three sections: names, target systems and parameters.
     * Each entry sits on its own line, indented by a tab. Lines are split with the platform line
     * separator, so the text differs between Windows and Unix hosts. Entries follow map iteration
     * order. For maps built with mapOf that is the order the pairs are written in the subclass.
     * The result always ends with a line separator, so dumps that are concatenated stay on
     * separate lines.
     */
    override fun toString(): String {
        // Read once and reused, so every break in one message uses the same separator.
        val newLine = System.lineSeparator()

        // With more than one mapping, the header is followed by one line per system. For example,
        // AnalyticsEventCallStarted gives a single line: a tab, YANDEXMETRICA, a colon, a space
        // and whatever the EventName value's toString returns. This method only formats that value
        // and does not decide its text.
        var message = "Event names for different systems:$newLine"
        // If names were empty, the joined text is empty. The separator added on the next line then
        // leaves a blank line under the header instead of an error.
        message += names.map { "\t${it.key}: ${it.value}" }.joinToString(newLine)
        message += newLine
        message += "Analytics list for this event:$newLine"
        // Uses the transform overload of joinToString rather than map followed by join. The output
        // has the same tab-indented shape as the names section.
        message += analyticTypeList.joinToString(newLine) { "\t$it" }
        message += newLine
        message += "Event data:$newLine"
        // Each parameter becomes a tab, the key, a colon, a space and the value. For example,
        // pspTag mapped to the text abc prints as a tab followed by "pspTag: abc". Values are
        // printed exactly as stored, with no quoting or escaping.
        val dataList = parameterMap.map { "\t${it.key}: ${it.value}" }.joinToString(newLine)
        // Only an empty parameterMap makes dataList blank, because any entry contains a colon,
        // which is not whitespace. An entry with an empty key and an empty value still prints a
        // tab, a colon and a space. So the placeholder means "no entries at all", not "empty
        // values".
        message += if (dataList.isBlank()) "\tno data in this event" else dataList
        message += newLine

        return message
    }


    /**
     * Argument-free events like this one pass only the names map positionally. Each constructor
     * call creates a separate instance. Neither the base class nor the subclasses override equals,
     * so two instances of the same event class are not equal. Anything that compares or
     * deduplicates events works by identity unless it looks at class or contents itself.
     */
    class AnalyticsEventCheckupBookingPressed :
        AnalyticsEvent(mapOf(YANDEXMETRICA to CHECKUP_BOOKING_PRESSED))

    class AnalyticsEventCheckupResultSectionHide:
        AnalyticsEvent(mapOf(YANDEXMETRICA to CHECKUP_RESULTSSECTION_HIDE))

    class AnalyticsEventCheckupMedcardTapped:
        AnalyticsEvent(mapOf(YANDEXMETRICA to CHECKUP_HEALTHCARD_TAPPED))

    class AnalyticsEventCheckupElseTapped:
        AnalyticsEvent(mapOf(YANDEXMETRICA to CHECKUP_ELSE_TAPPED))

    class AnalyticsEventCheckupDoctorsTapped:
        AnalyticsEvent(mapOf(YANDEXMETRICA to CHECKUP_DOCTORS_TAPPED))

    /**
     * This and the Check-up events above all send no parameters, so only the event name tells them
     * apart in the analytics data.
     */
    class AnalyticsEventCancelGuaranteeReturnClicked:
        AnalyticsEvent(mapOf(YANDEXMETRICA to MEDPACKS_CANCEL_GUARANTEE_RETURN_REFERRAL))

    class AnalyticsEventCallFinished:
        AnalyticsEvent(mapOf(YANDEXMETRICA to CALL_CALL_FINISHED))

    class AnalyticsEventCallEndedHealthCardBtnPressed:
        AnalyticsEvent(mapOf(YANDEXMETRICA to CALLENDED_HEALTHCARDBTTN_PRESSED))

    class AnalyticsEventCallEndedSupportBtnPressed:
        AnalyticsEvent(mapOf(YANDEXMETRICA to CALLENDED_SUPPORTBTTN_PRESSED))

    class AnalyticsEventCallEndedRatingSet:
        AnalyticsEvent(mapOf(YANDEXMETRICA to CALLENDED_RATING_SET))

    class AnalyticsEventCallEndedComplainSet:
        AnalyticsEvent(mapOf(YANDEXMETRICA to CALLENDED_COMPLAIN_SET))

    /**
     * The disliked items are joined with ", ". The identity lambda makes this the same as plain
     * joinToString(", "). An empty list still sends the whatDidNotLike key, with an empty value.
     * stars becomes its decimal text, so 4 is sent as "4". No range check is made here, so zero or
     * a negative number is sent as written.
     */
    class AnalyticsEventCallEndedRatingSend(stars: Int, bads: List<String>):
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to CALLENDED_RATING_SEND
            ),
            parameterMap = mapOf(
                "whatDidNotLike" to bads.joinToString (", " ) { it },
                "ratingStars" to stars.toString()
            )
        )

    /**
     * The AppCode events carry no data. Which of entered, confirmed or error is sent depends only
     * on the caller.
     */
    class AnalyticsEventAppCodeEntered:
        AnalyticsEvent(mapOf(YANDEXMETRICA to APPCODE_CODE_ENTERED))

    class AnalyticsEventAppCodeConfirmed:
        AnalyticsEvent(mapOf(YANDEXMETRICA to APPCODE_CODE_CONFIRMED))

    class AnalyticsEventAppCodeError:
        AnalyticsEvent(mapOf(YANDEXMETRICA to APPCODE_CODE_ERROR))

    class AnalyticsEventAppCodeDeleteBtnPressed:
        AnalyticsEvent(mapOf(YANDEXMETRICA to APPCODE_DELETEBTTN_PRESSED))

    class AnalyticsEventAppCodeSkipBtnPressed:
        AnalyticsEvent(mapOf(YANDEXMETRICA to APPCODE_SKIPBTTN_PRESSED))

    class AnalyticsEventAppCodeNextBtnPressed:
        AnalyticsEvent(mapOf(YANDEXMETRICA to APPCODE_CONTBTTN_PRESSED))

    /**
     * loginType is reduced with toAnalyticsName, and tryNumber is sent as its decimal text, so a
     * third attempt is sent as "3". AnalyticsEventAuthLoginFailed uses the same two keys. Success
     * and failure records can therefore be compared on loginType and loginTryNumber.
     */
    class AnalyticsEventAuthLoginSuccess(loginType: AnalyticsLoginType, tryNumber: Int):
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to AUTHLOGIN_SUCCESS
            ),
            parameterMap = mapOf(
                "loginType" to loginType.toAnalyticsName(),
                "loginTryNumber" to tryNumber.toString()
            )
        )
    /**
     * Same keys and conversions as the success event above. Only the event name differs. The
     * counter is taken as given, with no check that it is positive.
     */
    class AnalyticsEventAuthLoginFailed(loginType: AnalyticsLoginType, tryNumber: Int):
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to AUTHLOGIN_FAILED
            ),
            parameterMap = mapOf(
                "loginType" to loginType.toAnalyticsName(),
                "loginTryNumber" to tryNumber.toString()
            )
        )

    class AnalyticsEventAuthLoginPinCode:
        AnalyticsEvent(mapOf(YANDEXMETRICA to AUTHLOGIN_USEPINCODE_PRESSED))

    class AnalyticsEventBiometryReturnBtnPressed:
        AnalyticsEvent(mapOf(YANDEXMETRICA to BIOMETRY_RETURNBTTN_PRESSED))

    /**
     * getBiometryEvent in the companion object returns this class when isChecked is false and the
     * next-pressed class below when it is true. Call sites that use that helper never build either
     * class directly.
     */
    class AnalyticsEventBiometryTouchIdSkipPressed:
        AnalyticsEvent(mapOf(YANDEXMETRICA to BIOMETRY_TOUCHIDSKIPBTTN_PRESSED))

    class AnalyticsEventBiometryTouchIdNextPressed:
        AnalyticsEvent(mapOf(YANDEXMETRICA to BIOMETRY_TOUCHIDCONTBTTN_PRESSED))

    class AnalyticsEventBiometryTouchIdToggleOn:
        AnalyticsEvent(mapOf(YANDEXMETRICA to BIOMETRY_TOUCHIDTOGGLE_ON))

    class AnalyticsEventAuthSignOutBtnPressed:
        AnalyticsEvent(mapOf(YANDEXMETRICA to AUTHLOGIN_SIGNOUTBTTN_PRESSED))

    class AnalyticsEventChatCallPhone:
        AnalyticsEvent(mapOf(YANDEXMETRICA to CHAT_MC_CALL_TAPPED))

    /**
     * getVideoState and getCallMuteState in the companion object choose among these four toggle
     * classes. They map their flag to the opposite state, as described there.
     */
    class AnalyticsEventCallVideoOn:
        AnalyticsEvent(mapOf(YANDEXMETRICA to CALL_VIDEO_ON))

    class AnalyticsEventCallVideoOff:
        AnalyticsEvent(mapOf(YANDEXMETRICA to CALL_VIDEO_OFF))

    class AnalyticsEventCallMuteOn:
        AnalyticsEvent(mapOf(YANDEXMETRICA to CALL_MUTE_ON))

    class AnalyticsEventCallMuteOff:
        AnalyticsEvent(mapOf(YANDEXMETRICA to CALL_MUTE_OFF))

    class AnalyticsEventCallSwitchCameraPressed:
        AnalyticsEvent(mapOf(YANDEXMETRICA to CALL_SWITCHCAMERA_PRESSED))

    class AnalyticsEventCallPipPressed:
        AnalyticsEvent(mapOf(YANDEXMETRICA to CALL_PIP_PRESSED))

    class AnalyticsEventCallHangupPressed:
        AnalyticsEvent(mapOf(YANDEXMETRICA to CALL_HANGUP_PRESSED))

    class AnalyticsEventCallHideAppDone:
        AnalyticsEvent(mapOf(YANDEXMETRICA to CALL_HIDEAPP_DONE))

    /**
     * The only parameter is the call type, as text from TelemedCallType.toAnalyticsName. Any
     * change to that conversion changes the callType value reported for every started call.
     */
    class AnalyticsEventCallStarted(type: TelemedCallType):
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to CALL_CALL_STARTED
            ),
            parameterMap = mapOf(
                "callType" to type.toAnalyticsName()
            )
        )

    /**
     * The three call-preview events and the chat-button event below carry no parameters.
     */
    class AnalyticsEventCallPreviewVideoBtnPressed:
        AnalyticsEvent(mapOf(YANDEXMETRICA to CALLPREVIEW_VIDEOBTTN_PRESSED))

    class AnalyticsEventCallPreviewAudioBtnPressed:
        AnalyticsEvent(mapOf(YANDEXMETRICA to CALLPREVIEW_AUDIOBTTN_PRESSED))

    class AnalyticsEventCallPreviewCloseBtnPressed:
        AnalyticsEvent(mapOf(YANDEXMETRICA to CALLPREVIEW_CLOSEBTTN_PRESSED))

    class AnalyticsEventCallChatBtnPressed:
        AnalyticsEvent(mapOf(YANDEXMETRICA to CALL_CHATBTTN_PRESSED))

    // The enum entry name starts with a Cyrillic letter.
    class AnalyticsEventCallBannerPressed:
        AnalyticsEvent(mapOf(YANDEXMETRICA to СALL_ACTIVECALLBANNER_PRESSED))


    /**
     * From here on, some classes spell the key as AnalyticsSystemType.YANDEXMETRICA and the name
     * as YaMetricaEventName.X. These are the same values as the short forms used above, which
     * resolve through the imports at the top of the file.
     */
    class AnalyticsEventCheckupResultSectionShow : AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.CHECKUP_RESULTSSECTION_SHOW)
    )

    class AnalyticsEventCheckupReturnBtnPressed : AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.CHECKUP_RETURNBTTN_PRESSED)
    )

    class AnalyticsEventClinicCardBookBtnPressed : AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.CLINICCARD_BOOKBTTN_PRESSED)
    )

    /**
     * The pairs are inserted with specialization first. toString therefore lists specialization
     * before doctorName, the reverse of the constructor order.
     * AnalyticsEventOfflineDoctorsDoctorCardTapped follows the same order.
     */
    class AnalyticsEventClinicCardDoctorCardTapped(doctorName: String, specialization: String) : AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.CLINICCARD_DOCTORCARD_TAPPED),
        parameterMap = mapOf("specialization" to specialization, "doctorName" to doctorName)
    )

    class AnalyticsEventClinicCardDoctorsTapped : AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.CLINICCARD_DOCTOR_TAPPED)
    )

    class AnalyticsEventClinicCardElseTapped : AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.CLINICCARD_ELSE_TAPPED)
    )

    class AnalyticsEventClinicCardMedcardTapped : AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.CLINICCARD_HEALTHCARD_TAPPED)
    )

    class AnalyticsEventClinicCardReturnBtnPressed : AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.CLINICCARD_RETURNBTTN_PRESSED)
    )

    class AnalyticsEventConsultationResultsReady : AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.CONSULTATION_RESULTS_READY)
    )

    /**
     * articleTitle is sent under the key contentTitle. AnalyticsEventLoadNextArticleCourse and
     * AnalyticsEventMarkArticleAsRead use the same key, so the three differ only by event name.
     */
    class AnalyticsEventCourseArticleClicked(
        pspTag: String,
        articleTitle: String
    ) : AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_COURSE_OPENED_CONTENT),
        parameterMap = mapOf("pspTag" to pspTag, "contentTitle" to articleTitle)
    )

    /**
     * blockTitle is sent under the shorter key block. pspTag comes first in the map, as in most
     * Psp events of this file.
     */
    class AnalyticsEventCourseBlockClicked(
        pspTag: String,
        blockTitle: String
    ) : AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_COURSE_CHOSE_BLOCK),
        parameterMap = mapOf("pspTag" to pspTag, "block" to blockTitle)
    )

    /**
     * timeInSeconds arrives already as a String and is passed through unchanged under timeElapsed.
     * Rounding and units are set by the caller. AnalyticsEventFirstDashboardScreenTime uses the
     * same keys for the first view.
     */
    class AnalyticsEventDashboardScreenTime(
        pspTag: String,
        timeInSeconds: String
    ) : AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_DASHBOARD_LOOK),
        parameterMap = mapOf("pspTag" to pspTag, "timeElapsed" to timeInSeconds)
    )

    /**
     * The only parameter is fixed rather than taken from the caller: the analytics name of
     * ServiceCategoriesType.DENTISTRY under service_categories. The two hospitalization events
     * follow this pattern with their own categories.
     */
    class AnalyticsEventDentistryAppointmentTapped : AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.MEDPACKS_DENTISTRY_APPOINTMENT_SENT),
        parameterMap = mapOf("service_categories" to ServiceCategoriesType.DENTISTRY.toAnalyticsName())
    )

    /**
     * The Psp events that take only pspTag, like this one, send it unchanged. An empty tag is sent
     * as an empty value and is not replaced.
     */
    class AnalyticsEventDiscountCopied(pspTag: String) : AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_DISCOUNT_COPY_TAPPED),
        parameterMap = mapOf("pspTag" to pspTag)
    )

    /**
     * All four values are Strings passed unchanged, so any currency or number format in cost comes
     * from the caller. getAnalyticsEventDoctorBookBtnPressed builds this class when pspTag is null
     * and the Psp variant, with the same four keys plus pspTag, otherwise.
     */
    class AnalyticsEventDoctorBookBtnPressed(
        doctorName: String,
        specialization: String,
        cost: String,
        clinicName: String
    ) : AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.DOCTOR_BOOKBTTN_PRESSED),
        parameterMap = mapOf(
            "doctorName" to doctorName,
            "specialization" to specialization,
            "cost" to cost,
            "clinic" to clinicName
        )
    )

    class AnalyticsEventDoctorChatMessageSent(pspTag: String) : AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_DOCTOR_CHAT_MESSAGE),
        parameterMap = mapOf("pspTag" to pspTag)
    )

    /**
     * city is sent as given, with no normalisation of case or spelling.
     */
    class AnalyticsEventDoctorCityChosen(pspTag: String, city: String) : AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_DOCTOR_CITY_CHOSEN),
        parameterMap = mapOf(
            "pspTag" to pspTag,
            "city" to city
        )
    )

    /**
     * chosenDate and, in the time event further down, chosenTime are opaque Strings. This file
     * never parses them.
     */
    class AnalyticsEventDoctorDateChosen(chosenDate: String) : AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.DOCTOR_DATE_CHOSEN),
        parameterMap = mapOf("chosenDate" to chosenDate)
    )

    class AnalyticsEventDoctorDateHScroll : AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.DOCTOR_DATE_HSCROLL)
    )

    class AnalyticsEventDoctorModalInfoClosed : AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.DOCTOR_MODALINFO_CLOSED)
    )

    /**
     * A null pspTag gives an empty parameterMap, so toString prints the no-data placeholder. A
     * non-null tag gives exactly one entry, even when it is an empty string.
     */
    class AnalyticsEventDoctorModalInfoOpened(pspTag: String?) : AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.DOCTOR_MODALINFO_OPENED),
        parameterMap = pspTag?.let { mapOf("pspTag" to it) } ?: emptyMap()
    )

    /**
     * The Hide and Show variants here both carry sectionName. This differs from the
     * EndedAppointment pair, where only Show has it.
     */
    class AnalyticsEventDoctorModalInfoSectionHide(sectionName: String) : AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.DOCTOR_MODALINFOSECTION_HIDE),
        parameterMap = mapOf("sectionName" to sectionName)
    )

    class AnalyticsEventDoctorModalInfoSectionShow(sectionName: String) : AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.DOCTOR_MODALINFOSECTION_SHOW),
        parameterMap = mapOf("sectionName" to sectionName)
    )

    class AnalyticsEventDoctorPersonChosen(pspTag: String, doctorId: String) : AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_DOCTOR_PERSON_CHOSEN),
        parameterMap = mapOf(
            "pspTag" to pspTag,
            "doctor" to doctorId
        )
    )

    class AnalyticsEventDoctorReturnBtnPressed : AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.DOCTOR_RETURNBTTN_PRESSED)
    )

    class AnalyticsEventDoctorTimeChosen(chosenTime: String) : AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.DOCTOR_TIME_CHOSEN),
        parameterMap = mapOf("chosenTime" to chosenTime)
    )

    class AnalyticsEventDrugInsuranceOpened : AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.MEDPACKS_INSURANCE_TAPPED)
    )

    /**
     * The drug names are joined with ", ", so an empty list sends an empty drugs value.
     * AnalyticsEventDrugsFirstChoice below builds the same parameters under a different event
     * name.
     */
    class AnalyticsEventDrugsChangeChoice(pspTag: String, drugs: List<String>) : AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_DRUGS_CHANGE),
        parameterMap = mapOf(
            "pspTag" to pspTag,
            "drugs" to drugs.joinToString(", ") { it }
        )
    )

    class AnalyticsEventDrugsFirstChoice(pspTag: String, drugs: List<String>) : AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_DRUGS_FIRST_CHOICE),
        parameterMap = mapOf(
            "pspTag" to pspTag,
            "drugs" to drugs.joinToString(", ") { it }
        )
    )

    /**
     * The two Edit events take only pspTag. The one for doctors reports PSP_DOCTOR_TAPPED, and the
     * one for drugs below reports PSP_DRUGS_TAPPED.
     */
    class AnalyticsEventEditDoctorClicked(pspTag: String) : AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_DOCTOR_TAPPED),
        parameterMap = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventEditDrugsClicked(pspTag: String) : AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_DRUGS_TAPPED),
        parameterMap = mapOf("pspTag" to pspTag)
    )

    /**
     * As with the dentistry event, the category value is fixed, here the analytics name of
     * ServiceCategoriesType.EMERGENCY_HOSPITALIZATION.
     */
    class AnalyticsEventEmergencyHospitalizationTapped : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.MEDPACKS_EMERGENCY_HOSPITALIZATION_CALL
        ),
        parameterMap = mapOf("service_categories" to ServiceCategoriesType.EMERGENCY_HOSPITALIZATION.toAnalyticsName())
    )

    class AnalyticsEventEndedAppointmentChatHistoryPressed : AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ENDEDAPPOINTMENT_CHATHISTORY_PRESSED)
    )

    class AnalyticsEventEndedAppointmentDownloadPdfPressed : AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ENDEDAPPOINTMENT_DOWNLOADPDF_PRESSED)
    )

    class AnalyticsEventEndedAppointmentRebookPressed : AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ENDEDAPPOINTMENT_REBOOK_PRESSED)
    )

    class AnalyticsEventEndedAppointmentResultSectionHide : AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ENDEDAPPOINTMENT_RESULTSSECTION_HIDE)
    )

    /**
     * Only the Show side of this pair carries sectionName. getEndedAppointmentResultSectionEvent
     * drops the name when it builds the Hide event for a collapsed section.
     */
    class AnalyticsEventEndedAppointmentResultSectionShow(sectionName: String) : AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ENDEDAPPOINTMENT_RESULTSSECTION_SHOW),
        parameterMap = mapOf("sectionName" to sectionName)
    )

    class AnalyticsEventEndedAppointmentResultsReady : AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ENDEDAPPOINTMENT_RESULTS_READY)
    )


    /**
     * The trailing comma inside mapOf, used in this and the following classes, is allowed by the
     * language and changes nothing.
     */
    class AnalyticsEventEndedAppointmentReturnBtnPressed : AnalyticsEvent(
        names = mapOf(
            YANDEXMETRICA to YaMetricaEventName.ENDEDAPPOINTMENT_RETURNBTTN_PRESSED,
        )
    )

    class AnalyticsEventEnterCodeRetryBtnPressed : AnalyticsEvent(
        names = mapOf(
            YANDEXMETRICA to YaMetricaEventName.ENTERCODE_RETRYBTTN_PRESSED,
        )
    )

    class AnalyticsEventEnterCodeReturnBtnPressed : AnalyticsEvent(
        names = mapOf(
            YANDEXMETRICA to YaMetricaEventName.ENTERCODE_RETURNBTTN_PRESSED,
        )
    )

    /**
     * The SmsCode events only mark what happened: entered, error or parsed. None of them carries
     * the code itself.
     */
    class AnalyticsEventEnterCodeSmsCodeEntered : AnalyticsEvent(
        names = mapOf(
            YANDEXMETRICA to YaMetricaEventName.ENTERCODE_SMSCODE_ENTERED,
        )
    )

    class AnalyticsEventEnterCodeSmsCodeError : AnalyticsEvent(
        names = mapOf(
            YANDEXMETRICA to YaMetricaEventName.ENTERCODE_SMSCODE_ERROR,
        )
    )

    class AnalyticsEventEnterCodeSmsCodeParsed : AnalyticsEvent(
        names = mapOf(
            YANDEXMETRICA to YaMetricaEventName.ENTERCODE_SMSCODE_PARSED,
        )
    )

    class AnalyticsEventFormBirthdayEnetered : AnalyticsEvent(
        names = mapOf(
            YANDEXMETRICA to YaMetricaEventName.FORM_BIRTHDAY_ENTERED,
        )
    )

    /**
     * The Form events report that a field was filled or chosen. None sends the entered value.
     */
    class AnalyticsEventFormFirstNameEntered : AnalyticsEvent(
        names = mapOf(
            YANDEXMETRICA to YaMetricaEventName.FORM_FIRSTNAME_ENTERED,
        )
    )

    class AnalyticsEventFormGenderChosen : AnalyticsEvent(
        names = mapOf(
            YANDEXMETRICA to YaMetricaEventName.FORM_GENDER_CHOSEN,
        )
    )

    class AnalyticsEventFormLastNameEntered : AnalyticsEvent(
        names = mapOf(
            YANDEXMETRICA to YaMetricaEventName.FORM_LASTNAME_ENTERED,
        )
    )

    class AnalyticsEventFormNextBtnPressed : AnalyticsEvent(
        names = mapOf(
            YANDEXMETRICA to YaMetricaEventName.FORM_CONTBTTN_PRESSED,
        )
    )

    class AnalyticsEventFormPatronymicEntered : AnalyticsEvent(
        names = mapOf(
            YANDEXMETRICA to YaMetricaEventName.FORM_PATRONYMIC_ENTERED,
        )
    )

    class AnalyticsEventFormRegistrationComplete : AnalyticsEvent(
        names = mapOf(
            YANDEXMETRICA to YaMetricaEventName.REGISTRATION_COMPLETE,
        )
    )

    // MED PACKS, PSP
    class AnalyticsEventFutureEventFromMedPackClicked(medpackageReferralType: MedPackReferralType?) : AnalyticsEvent(
        names = mapOf(
            YANDEXMETRICA to YaMetricaEventName.MEDPACKS_POLICY_APPOINTMENT_TAPPED,
        ),
        parameterMap = mapOf(
            "medpackages_referral_type" to medpackageReferralType?.findSerialNameValue().orEmpty(),
        )
    )

    /**
     * Same as the preceding class except for the event name. A null referral type is sent as an
     * empty string under medpackages_referral_type. A non-null one is turned into text by
     * findSerialNameValue; the private version defined at the end of this file, for this receiver
     * type, reads enum fields by reflection.
     */
    class AnalyticsEventFutureEventFromFutureEventsClicked(medpackageReferralType: MedPackReferralType?) : AnalyticsEvent(
        names = mapOf(
            YANDEXMETRICA to YaMetricaEventName.MEDPACKS_APPOINTMENT_TAPPED,
        ),
        parameterMap = mapOf(
            "medpackages_referral_type" to medpackageReferralType?.findSerialNameValue().orEmpty(),
        )
    )

    /**
     * First-view counterpart of AnalyticsEventDashboardScreenTime, with the same keys. Nothing in
     * this file tracks whether a view is the first, so the caller decides which event to send.
     */
    class AnalyticsEventFirstDashboardScreenTime(pspTag: String, timeInSeconds: String) : AnalyticsEvent(
        names = mapOf(
            YANDEXMETRICA to YaMetricaEventName.PSP_DASHBOARD_FIRST_LOOK,
        ),
        parameterMap = mapOf(
            "pspTag" to pspTag,
            "timeElapsed" to timeInSeconds,
        )
    )

    /**
     * The First and non-first variants of a tap share keys throughout this file. Only the event
     * name marks the first occurrence.
     */
    class AnalyticsEventFirstOnlineCoursesAllTapped(pspTag: String) : AnalyticsEvent(
        names = mapOf(
            YANDEXMETRICA to YaMetricaEventName.ONLINE_COURSE_ALL_FIRST_TAPPED,
        ),
        parameterMap = mapOf(
            "pspTag" to pspTag,
        )
    )

    class AnalyticsEventGuaranteeLetterDownload : AnalyticsEvent(
        names = mapOf(
            YANDEXMETRICA to YaMetricaEventName.MEDPACKS_GUARANTEE_LETTER_DOWNLOAD,
        )
    )

    /**
     * The guarantee-letter download, clinic call and clinic map events send no parameters.
     */
    class AnalyticsEventGuaranteeLetterAppointmentDownload : AnalyticsEvent(
        names = mapOf(
            YANDEXMETRICA to YaMetricaEventName.MEDPACKS_APPOINTMENT_LETTER_DOWNLOAD,
        )
    )

    class AnalyticsEventGuaranteeAppointmentClinicCall : AnalyticsEvent(
        names = mapOf(
            YANDEXMETRICA to YaMetricaEventName.MEDPACKS_APPOINTMENT_CLINIC_CALL,
        )
    )

    class AnalyticsEventGuaranteeAppointmentClinicMap : AnalyticsEvent(
        names = mapOf(
            YANDEXMETRICA to YaMetricaEventName.MEDPACKS_APPOINTMENT_CLINIC_MAP,
        )
    )

    class AnalyticsEventGuaranteeCancel : AnalyticsEvent(
        names = mapOf(
            YANDEXMETRICA to YaMetricaEventName.MEDPACKS_CANCEL_GUARANTEE_TAP,
        )
    )

    class AnalyticsEventGuaranteeClinicCall : AnalyticsEvent(
        names = mapOf(
            YANDEXMETRICA to YaMetricaEventName.MEDPACKS_GUARANTEE_LETTER_CLINIC_CALL,
        )
    )

    /**
     * The raw city name is sent under a key with the medpackages_guarantee_letter_ prefix. The
     * keys are sent exactly as spelled, so a change to a key string changes the parameter the
     * analytics side receives.
     */
    class AnalyticsEventGuaranteeLetterCityChoice(cityName: String) : AnalyticsEvent(
        names = mapOf(
            YANDEXMETRICA to YaMetricaEventName.MEDPACKS_GUARANTEE_LETTER_CITY_CHOICE,
        ),
        parameterMap = mapOf(
            "medpackages_guarantee_letter_city" to cityName
        )
    )

    /**
     * The list, map and all clinic-choice events share one key and differ only by event name. That
     * name records where in the UI the clinic was picked.
     */
    class AnalyticsEventGuaranteeLetterClinicInListChoice(clinicName: String) : AnalyticsEvent(
        names = mapOf(
            YANDEXMETRICA to YaMetricaEventName.MEDPACKS_GUARANTEE_LETTER_CLINIC_CHOICE_LIST,
        ),
        parameterMap = mapOf(
            "medpackages_guarantee_letter_clinic" to clinicName
        )
    )

    class AnalyticsEventGuaranteeLetterClinicOnMapChoice(clinicName: String) : AnalyticsEvent(
        names = mapOf(
            YANDEXMETRICA to YaMetricaEventName.MEDPACKS_GUARANTEE_LETTER_CLINIC_CHOICE_MAP,
        ),
        parameterMap = mapOf(
            "medpackages_guarantee_letter_clinic" to clinicName
        )
    )

    class AnalyticsEventGuaranteeLetterClinicAllChoice(clinicName: String) : AnalyticsEvent(
        names = mapOf(
            YANDEXMETRICA to YaMetricaEventName.MEDPACKS_GUARANTEE_LETTER_CLINIC_CHOICE_ALL,
        ),
        parameterMap = mapOf(
            "medpackages_guarantee_letter_clinic" to clinicName
        )
    )

    /**
     * The NotFound events send the user's search text, not a matched entry, under keys ending in
     * _query. The parameter is named cityName, but it holds the query.
     */
    class AnalyticsEventGuaranteeLetterCityNotFound(cityName: String) : AnalyticsEvent(
        names = mapOf(
            YANDEXMETRICA to YaMetricaEventName.MEDPACKS_GUARANTEE_LETTER_CITY_NOT_FOUND,
        ),
        parameterMap = mapOf(
            "medpackages_guarantee_letter_city_query" to cityName
        )
    )

    class AnalyticsEventGuaranteeLetterClinicNotFound(searchQuery: String) : AnalyticsEvent(
        names = mapOf(
            YANDEXMETRICA to YaMetricaEventName.MEDPACKS_GUARANTEE_LETTER_CLINIC_NOT_FOUND,
        ),
        parameterMap = mapOf(
            "medpackages_guarantee_letter_clinic_query" to searchQuery
        )
    )

    /**
     * reason is sent as given. The next class sends free-text comments under a separate key,
     * spelled exactly as it appears there.
     */
    class AnalyticsEventGuaranteeLetterCancelChoice(reason: String) : AnalyticsEvent(
        names = mapOf(
            YANDEXMETRICA to YaMetricaEventName.MEDPACKS_CANCEL_GUARANTEE_CHOICE_REASON,
        ),
        parameterMap = mapOf(
            "medpackages_cancel_guarantee_cancel_reason" to reason
        )
    )

    class AnalyticsEventGuaranteeLetterCancelAnotherChoice(reason: String) : AnalyticsEvent(
        names = mapOf(
            YANDEXMETRICA to YaMetricaEventName.MEDPACKS_CANCEL_GUARANTEE_CHOICE_ANOTHER,
        ),
        parameterMap = mapOf(
            "medpackages_guarantee_cancel_another_coment" to reason
        )
    )

    /**
     * The cancel send-letter and clinic-call events carry no data.
     */
    class AnalyticsEventGuaranteeLetterCancelGeneral : AnalyticsEvent(
        names = mapOf(
            YANDEXMETRICA to YaMetricaEventName.MEDPACKS_CANCEL_GUARANTEE_SEND_LETTER,
        )
    )

    class AnalyticsEventGuaranteeLetterClinicCall : AnalyticsEvent(
        names = mapOf(
            YANDEXMETRICA to YaMetricaEventName.MEDPACKS_CANCEL_GUARANTEE_CLINIC_CALL,
        )
    )

    class AnalyticsEventLaunchFirstTime : AnalyticsEvent(
        names = mapOf(
            YANDEXMETRICA to YaMetricaEventName.LAUNCH_FIRST_TIME,
        )
    )

    // Экран, на котором находится пользователь
    data class AnalyticsScreen(val name: String)

    /********************************************************************
     * Main Screen
     ********************************************************************/
    class AnalyticsEventMainStoriesTapped(storyName: String): AnalyticsEvent (
        names = mapOf(YANDEXMETRICA to MAIN_STORIES_TAPPED),
        parameterMap = mapOf("storyName" to storyName)
    )
    /**
     * The AnalyticsScreen data class declared above the Main Screen banner is not a subclass of
     * AnalyticsEvent. It only holds a name and cannot be passed where an event is expected.
     * checkupName here is sent unchanged.
     */
    class AnalyticsEventMainCheckupTapped(checkupName: String): AnalyticsEvent (
        names = mapOf(YANDEXMETRICA to MAIN_CHECKUP_TAPPED),
        parameterMap = mapOf("checkupName" to checkupName)
    )
    class AnalyticsEventMainTelemedBtnTapped: AnalyticsEvent (
        names = mapOf(YANDEXMETRICA to MAIN_TELEMEDBTTN_TAPPED)
    )
    /**
     * date is sent as given under dateAppointment, with no parsing or formatting here.
     */
    class AnalyticsEventMainUpcomingTapped(specialization: String, date: String): AnalyticsEvent (
        names = mapOf(YANDEXMETRICA to MAIN_UPCOMING_TAPPED),
        parameterMap = mapOf("specialization" to specialization, "dateAppointment" to date)
    )
    /**
     * testName is sent under the key atlasTestName.
     */
    class AnalyticsEventMainAtlasTestTapped(testName: String): AnalyticsEvent(
        names = mapOf(YANDEXMETRICA to MAIN_ATLASTEST_TAPPED),
        parameterMap = mapOf("atlasTestName" to testName))
    /**
     * The two Main Psp events share the pspTag key. The caller picks the first-tap variant, since
     * this file keeps no record of earlier taps.
     */
    class AnalyticsEventMainPspTapped(pspTag: String): AnalyticsEvent(
        names = mapOf(YANDEXMETRICA to MAIN_PSP_TAPPED),
        parameterMap = mapOf("pspTag" to pspTag))
    class AnalyticsEventMainPspFirstTapped(pspTag: String): AnalyticsEvent(
        names = mapOf(YANDEXMETRICA to MAIN_PSP_FIRST_TAPPED),
        parameterMap = mapOf("pspTag" to pspTag))
    class AnalyticsEventMainBookingBtnTapped: AnalyticsEvent(
        names = mapOf(YANDEXMETRICA to MAIN_BOOKINGBTTN_TAPPED))
    /********************************************************************
     * Main Dashboard Screen
     ********************************************************************/
    class AnalyticsEventMaindashSOSTapped: AnalyticsEvent(
        names = mapOf(YANDEXMETRICA to MAINDASH_SOS_TAPPED))
    /********************************************************************
     * Login Screen
     ********************************************************************/
    class AnalyticsEventLoginPhoneEntered: AnalyticsEvent (
        names = mapOf(YANDEXMETRICA to LOGIN_PHONE_ENTERED)
    )
    /**
     * The Login screen events carry no data. Only the blocked event below records a login type.
     */
    class AnalyticsEventLoginGetCodeBtnPressed: AnalyticsEvent (
        names = mapOf(YANDEXMETRICA to LOGIN_GETCODEBTTN_PRESSED)
    )
    class AnalyticsEventLoginReturnBtnPressed: AnalyticsEvent (
        names = mapOf(YANDEXMETRICA to LOGIN_RETURNBTTN_PRESSED)
    )
    class AnalyticsEventLoginFailedRetryPressed: AnalyticsEvent (
        names = mapOf(YANDEXMETRICA to LOGINFAILED_RETRY_PRESSED)
    )
    /**
     * Records only the login type. Unlike AnalyticsEventAuthLoginFailed, it has no try count.
     */
    class AnalyticsEventLoginFailedBlocked(loginType: AnalyticsLoginType): AnalyticsEvent (
        names = mapOf(YANDEXMETRICA to LOGINFAILED_BLOCKED),
        parameterMap = mapOf("loginType" to loginType.toAnalyticsName())

    )
    /********************************************************************
     * Sequrity Code Screen
     ********************************************************************/
    class AnalyticsEventSecurityCodeEntered(loginType: AnalyticsLoginType): AnalyticsEvent (
        names = mapOf(YANDEXMETRICA to SECURITYCODE_ENTERED),
        parameterMap = mapOf("loginType" to loginType.toAnalyticsName())
    )
    /********************************************************************
     * Medcard Screen
     ********************************************************************/
    class AnalyticsEventMedcardFiltersOpen: AnalyticsEvent (
        names = mapOf(YANDEXMETRICA to HEALTHCARD_FILTERS_OPEN)
    )
    /**
     * Marks that filters were chosen without listing them. The apply event below carries the
     * chosen set.
     */
    class AnalyticsEventMedcardFiltersChosen: AnalyticsEvent (
        names = mapOf(YANDEXMETRICA to HEALTHCARD_FILTERS_CHOSEN)
    )
    /**
     * Each map entry becomes text made from its key followed by its values joined with ", ", and
     * the entries are joined with "; ". An empty filter map sends an empty medcardFilters value. A
     * key whose list is empty contributes only the key text.
     */
    class AnalyticsEventMedcardFilterApplyBtnPressed(filters: Map<String, List<String>>): AnalyticsEvent (
        names = mapOf(YANDEXMETRICA to HEALTHCARD_FILTERSAPPLYBTTN_PRESSED),
        parameterMap = mapOf(
            "medcardFilters" to filters.map { (key, value) ->
                "$key${value.joinToString(", ") { chosenFilter -> chosenFilter }}"
            }.joinToString ("; ")  { it }
                    )
    )
    class AnalyticsEventMedcardFilterCleanBtnPressed : AnalyticsEvent (
        names = mapOf(YANDEXMETRICA to HEALTHCARD_FILTERSCLEANBTTN_PRESSED)
    )
    class AnalyticsEventMedcardFiltersClosed : AnalyticsEvent (
        names = mapOf(YANDEXMETRICA to HEALTHCARD_FILTERS_CLOSED)
    )
    /**
     * The event type is converted with toAnalyticsName, and date and time are sent as separate
     * Strings. The finished-event class below uses the same three keys, so the two differ only by
     * event name.
     */
    class AnalyticsEventMedcardUpcomingEventPressed(type: MedicalEventType, date: String, time: String) : AnalyticsEvent (
        names = mapOf(YANDEXMETRICA to HEALTHCARD_UPCOMINGEVENT_PRESSED),
        parameterMap = mapOf("medcardTypeEvent" to type.toAnalyticsName(), "medcardEventDate" to date, "medcardEventTime" to time)
    )
    class AnalyticsEventMedcardFinishedEventPressed(type: MedicalEventType, date: String, time: String) : AnalyticsEvent (
        names = mapOf(YANDEXMETRICA to HEALTHCARD_FINISHEDEVENT_PRESSED),
        parameterMap = mapOf("medcardTypeEvent" to type.toAnalyticsName(), "medcardEventDate" to date, "medcardEventTime" to time)
    )

    /********************************************************************
     * MedPack Screen
     ********************************************************************/
    class AnalyticsEventMedPackOnboardingFinished : AnalyticsEvent (
        names = mapOf(YANDEXMETRICA to MEDPACKS_ONBORDING_FINISHED)
    )
    /********************************************************************
     * MedPack new Screen
     ********************************************************************/
    class AnalyticsEventMedPackFirstTapped : AnalyticsEvent (
        names = mapOf(YANDEXMETRICA to MEDPACKS_FIRST_TAPPED)
    )
    /**
     * The MedPack service and activation events send no parameters. Any detail about which package
     * or service is involved is not recorded.
     */
    class AnalyticsEventMedpackageServiceTapped : AnalyticsEvent (
        names = mapOf(YANDEXMETRICA to MEDPACKS_SERVICE_TAPPED)
    )
    class AnalyticsEventMedPackActivated : AnalyticsEvent (
        names = mapOf(YANDEXMETRICA to MEDPACKS_ACTIVATED)
    )
    /********************************************************************
     * Online Doctor Screen
     ********************************************************************/
    class AnalyticsEventMedPackDoctorOnlineOpened: AnalyticsEvent (
        names = mapOf(YANDEXMETRICA to MEDPACKS_TELEMED_TAPPED)
    )
    /**
     * The pediatrist and doctor chat events come in pairs, opened and message sent. Neither
     * carries message content or a count.
     */
    class AnalyticsEventMedPackPediatristChatOpened: AnalyticsEvent (
        names = mapOf(YANDEXMETRICA to PEDIATRIST_CHAT_TAPPED)
    )
    class AnalyticsEventMedPackPediatristChatMessageSent: AnalyticsEvent (
        names = mapOf(YANDEXMETRICA to PEDIATRIST_CHAT_MESSAGE)
    )
    class AnalyticsEventMedPackDoctorChatOpened: AnalyticsEvent (
        names = mapOf(YANDEXMETRICA to MEDPACKS_DOCTOR_CHAT_TAPPED)
    )
    class AnalyticsEventMedPackDoctorChatMessageSent: AnalyticsEvent (
        names = mapOf(YANDEXMETRICA to MEDPACKS_DOCTOR_CHAT_MESSAGE)
    )
    /********************************************************************
     * Referrals Chat Screen
     ********************************************************************/
    class AnalyticsEventMedPackReferralsOpenChatClicked : AnalyticsEvent (
        names = mapOf(YANDEXMETRICA to MEDPACKS_PRESCRIPTION_CHAT_TAPPED)
    )
    /********************************************************************
     * PDF with clinics Screen
     ********************************************************************/
    class AnalyticsEventMedPackPdfWithClinicsOpened : AnalyticsEvent (
        names = mapOf(YANDEXMETRICA to MEDPACKS_PRESCRIPTION_CLINICS_TAPPED)
    )
    /********************************************************************
     * Drug Insurance PDF Screen
     ********************************************************************/
    class AnalyticsEventMedPackDrugInsurancePdfClicked : AnalyticsEvent (
        names = mapOf(YANDEXMETRICA to MEDPACKS_INSURANCE_DESCRIPTION)
    )
    /********************************************************************
     * MedPack Description
     ********************************************************************/
    class AnalyticsEventMedPackDescriptionOpened : AnalyticsEvent (
        names = mapOf(YANDEXMETRICA to MEDPACKS_DESCRIPTION_TAPPED)
    )
    /********************************************************************
     * Chatbot Screen
     ********************************************************************/
    class AnalyticsEventMedPackDrugInsuranceChatBotClicked : AnalyticsEvent (
        names = mapOf(YANDEXMETRICA to MEDPACKS_INSURANCE_BOT_STARTED)
    )
    /**
     * Concierge chat message and opened events. Like the other chat pairs, they carry only the
     * event name.
     */
    class AnalyticsEventMedPackChatConciergeMessageSent : AnalyticsEvent (
        names = mapOf(YANDEXMETRICA to MEDPACKS_MEDCONCIERGE_CHAT_MESSAGE)
    )
    class AnalyticsEventMedPackConciergeChatOpened : AnalyticsEvent (
        names = mapOf(YANDEXMETRICA to MEDPACKS_MEDCONCIERGE_CHAT_TAPPED)
    )
    /********************************************************************
     * Online Course Screen
     ********************************************************************/
    class AnalyticsEventLoadNextArticleCourse(pspTag: String, articleTitle: String) : AnalyticsEvent (
        names = mapOf(YANDEXMETRICA to ONLINE_COURSE_OPENED_CONTENT_CONTINUE),
        parameterMap = mapOf("pspTag" to pspTag, "contentTitle" to articleTitle)
    )
    /**
     * Same keys as AnalyticsEventLoadNextArticleCourse. Only the event name separates reading to
     * the end from moving to the next article.
     */
    class AnalyticsEventMarkArticleAsRead(pspTag: String, articleTitle: String) : AnalyticsEvent (
        names = mapOf(YANDEXMETRICA to ONLINE_COURSE_OPENED_CONTENT_READ),
        parameterMap = mapOf("pspTag" to pspTag, "contentTitle" to articleTitle)
    )
    /********************************************************************
     * Offline Appointment Screen
     ********************************************************************/
    class AnalyticsEventOfflineAppointmentModalCancelClosed : AnalyticsEvent (
        names = mapOf(YANDEXMETRICA to OFFLINEAPPOINTMENT_MODALCANCEL_CLOSED)
    )
    /**
     * getAnalyticsEventAppointmentCancelBtnPressed builds this for every consultation type other
     * than ONLINE.
     */
    class AnalyticsEventOfflineAppointmentCancelPressed : AnalyticsEvent (
        names = mapOf(YANDEXMETRICA to OFFLINEAPPOINTMENT_CANCEL_PRESSED)
    )

    /**
     * From here the names map is passed positionally. This confirm event carries no doctor or
     * appointment data, unlike the telemed ones. getAppointmentModalCancelConfirmEvent discards
     * its doctorName and id arguments when it falls back to this class.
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
     * The ticked reasons are joined with ", " under checkboxReasons, the same key the telemed and
     * Psp reason-check events use. No reasons at all sends an empty value.
     */
    class AnalyticsEventOfflineAppointmentModalReasonCheck(
        reasons: List<String>
    ) : AnalyticsEvent(
        mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINEAPPOINTMENT_MODALREASON_CHECK),
        parameterMap = mapOf("checkboxReasons" to reasons.joinToString(", ") { it })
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
     * getAnalyticsEventSpecializationChosen builds this for ConsultationFlowType.OFFLINE. Only the
     * specialization is sent. The online counterpart also sends a screen name.
     */
    class AnalyticsEventOfflineSpecializationChosen(
        specialization: String
    ) : AnalyticsEvent(
        mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINE_SPECIALIZATION_CHOSEN),
        parameterMap = mapOf("specialization" to specialization)
    )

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
     * Same key order as the clinic-card doctor tap: specialization before doctorName.
     */
    class AnalyticsEventOfflineDoctorsDoctorCardTapped(
        doctorName: String,
        specialization: String
    ) : AnalyticsEvent(
        mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINEDOCTORS_DOCTORCARD_TAPPED),
        parameterMap = mapOf(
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
     * Same filtersChosen key and ", " joining as the online filters event.
     * getAnalyticsEventDoctorsFiltersChosen picks between the two by consultation type.
     */
    class AnalyticsEventOfflineDoctorsFiltersChosen(
        chosenFilters: List<String>
    ) : AnalyticsEvent(
        mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINEDOCTORS_FILTERS_CHOSEN),
        parameterMap = mapOf("filtersChosen" to chosenFilters.joinToString(", ") { it })
    )

    class AnalyticsEventOfflineDoctorsFiltersOpen :
        AnalyticsEvent(
            mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINEDOCTORS_FILTERS_OPEN)
        )

    class AnalyticsEventOfflineDoctorsClinicCardOpen :
        AnalyticsEvent(
            mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINEDOCTORS_MAP_CLINICCARDOPEN)
        )

    /**
     * Same four keys as AnalyticsEventDoctorBookBtnPressed but a different event name. No factory
     * in this file returns it.
     */
    class AnalyticsEventOfflineDoctorBookBtnPressed(
        doctorName: String,
        specialization: String,
        cost: String,
        clinicName: String
    ) : AnalyticsEvent(
        mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFDOCTOR_BOOKBTTN_PRESSED),
        parameterMap = mapOf(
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
     * Offline counterpart of the doctor date event, with the same chosenDate key.
     */
    class AnalyticsEventOfflineDoctorDateChosen(
        chosenDate: String
    ) : AnalyticsEvent(
        mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFDOCTOR_DATE_CHOSEN),
        parameterMap = mapOf("chosenDate" to chosenDate)
    )

    class AnalyticsEventOfflineDoctorDateHScroll :
        AnalyticsEvent(
            mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFDOCTOR_DATE_HSCROLL)
        )

    class AnalyticsEventOfflineDoctorModalInfoSectionShow(
        sectionName: String
    ) : AnalyticsEvent(
        mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFDOCTOR_MODALINFOSECTION_SHOW),
        parameterMap = mapOf("sectionName" to sectionName)
    )

    class AnalyticsEventOfflineDoctorModalInfoSectionHide(
        sectionName: String
    ) : AnalyticsEvent(
        mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFDOCTOR_MODALINFOSECTION_HIDE),
        parameterMap = mapOf("sectionName" to sectionName)
    )

    class AnalyticsEventOfflineDoctorTimeChosen(
        chosenTime: String
    ) : AnalyticsEvent(
        mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFDOCTOR_TIME_CHOSEN),
        parameterMap = mapOf("chosenTime" to chosenTime)
    )

    /**
     * The type toggle sends one of two events, one per chosen side. No parameter records the
     * previous state.
     */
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
     * appointmentId is a String here, while the other cancel-confirm and success-shown events take
     * an Int and call toString. Either way the value ends up under appointmentNumber.
     */
    class AnalyticsEventOfflineSuccessModalCancelConfirm(
        doctorName: String,
        appointmentId: String
    ) : AnalyticsEvent(
        mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINESUCCESS_MODALCANCEL_CONFIRM),
        parameterMap = mapOf(
            "appointmentNumber" to appointmentId,
            "doctorName" to doctorName
        )
    )

    class AnalyticsEventOfflineSuccessModalCancelReturn :
        AnalyticsEvent(
            mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINESUCCESS_MODALCANCEL_RETURN)
        )

    /**
     * Offline success-screen reason check, built the same way as the appointment one above.
     */
    class AnalyticsEventOfflineSuccessModalReasonCheck(
        reasons: List<String>
    ) : AnalyticsEvent(
        mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINESUCCESS_MODALREASON_CHECK),
        parameterMap = mapOf("checkboxReasons" to reasons.joinToString(", ") { it })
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

    /**
     * The offline success-modal events below send no parameters, except the shown event.
     */
    class AnalyticsEventOfflineSuccessModalSuccessCancel :
        AnalyticsEvent(
            mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINESUCCESS_MODALSUCCESS_CANCEL)
        )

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

    /**
     * getAnalyticsEventModalSuccessShown builds this for non-ONLINE consultations. appointmentId
     * goes through toString, so 42 is sent as "42". Unlike the offline cancel confirm, this
     * offline event keeps the doctor name and appointment number.
     */
    class AnalyticsEventOfflineSuccessModalSuccessShown(
        doctorName: String,
        appointmentId: Int
    ): AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINESUCCESS_MODALSUCCESS_SHOWN),
        parameterMap = mapOf("appointmentNumber" to appointmentId.toString(), "doctorName" to doctorName)
    )
    class AnalyticsEventOfflineSuccessModalSuccessOk: AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINESUCCESS_MODALSUCCESS_OK)
    )
    class AnalyticsEventOfflineSuccessModalSuccessReminderOn: AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINESUCCESS_MODALSUCCESS_REMINDERON)
    )
    class AnalyticsEventOfflineSuccessModalSuccessReminderOff: AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINESUCCESS_MODALSUCCESS_REMINDEROFF)
    )
    /**
     * joinToString(", ") without a transform gives the same text as the { it } form used
     * elsewhere. An empty symptom list sends an empty value.
     */
    class AnalyticsEventOfflineSymptomsChosen(symptoms: List<String>): AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINE_SYMPTOMS_CHOSEN),
        parameterMap = mapOf("symptoms" to symptoms.joinToString(", "))
    )
    /**
     * Sends only the pspTag. The Psp onboarding started and back events further down use the same
     * key.
     */
    class AnalyticsEventOnboardingFinishedTapped(pspTag: String): AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_ONBORDING_FINISHED),
        parameterMap = mapOf("pspTag" to pspTag)
    )

    /**
     * The course dashboard tap comes in a first and a repeat variant with identical keys. The
     * caller decides which applies.
     */
    class AnalyticsEventOnlineCourseDashboardFirstTapped(
        pspTag: String,
        courseName: String
    ): AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_COURSE_DASHBOARD_COURSE_FIRST_TAPPED),
        parameterMap = mapOf("pspTag" to pspTag, "courseName" to courseName)
    )
    class AnalyticsEventOnlineCourseDashboardTapped(
        pspTag: String,
        courseName: String
    ): AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_COURSE_DASHBOARD_COURSE_TAPPED),
        parameterMap = mapOf("pspTag" to pspTag, "courseName" to courseName)
    )
    /**
     * The two push events record which Psp the push belonged to, but not its content.
     */
    class AnalyticsEventOnlineCoursePushNewDay(
        pspTag: String
    ): AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_COURSE_PUSH_NEW_DAY),
        parameterMap = mapOf("pspTag" to pspTag)
    )
    class AnalyticsEventOnlineCoursePushReminder(
        pspTag: String
    ): AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_COURSE_PUSH_REMINDER),
        parameterMap = mapOf("pspTag" to pspTag)
    )
    class AnalyticsEventOnlineCourseAllFirstDashboardTapped(
        pspTag: String
    ): AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_COURSE_DASHBOARD_ALL_FIRST_TAPPED),
        parameterMap = mapOf("pspTag" to pspTag)
    )
    class AnalyticsEventOnlineCourseAllDashboardTapped(
        pspTag: String
    ): AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_COURSE_DASHBOARD_ALL_TAPPED),
        parameterMap = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventOnlineCourseFirstTapped(
        pspTag: String,
        courseName: String
    ): AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_COURSE_FIRST_TAPPED),
        parameterMap = mapOf("pspTag" to pspTag, "courseName" to courseName)
    )
    class AnalyticsEventOnlineCourseTapped(
        pspTag: String,
        courseName: String
    ): AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_COURSE_TAPPED),
        parameterMap = mapOf("pspTag" to pspTag, "courseName" to courseName)
    )
    class AnalyticsEventOnlineCourseAllTapped(
        pspTag: String
    ): AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_COURSE_ALL_TAPPED),
        parameterMap = mapOf("pspTag" to pspTag)
    )

    /**
     * selectedDate is sent under the key day, unchanged.
     */
    class AnalyticsEventOnlineCourseChoseDay(
        pspTag: String,
        selectedDate: String
    ): AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_COURSE_CHOSE_DAY),
        parameterMap = mapOf("pspTag" to pspTag, "day" to selectedDate)
    )

    class AnalyticsEventOnlineCourseInfo(
        pspTag: String,
        courseName: String
    ): AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_COURSE_INFO),
        parameterMap = mapOf("pspTag" to pspTag, "courseName" to courseName)
    )

    /**
     * The article is identified by id under articleId here. The content events above send the
     * title under contentTitle instead.
     */
    class AnalyticsEventOnlineCourseOpenedArticle(
        pspTag: String,
        articleId: String
    ): AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_COURSE_OPENED_ARTICLE),
        parameterMap = mapOf("pspTag" to pspTag, "articleId" to articleId)
    )

    /**
     * The redirect and instruction taps send only pspTag.
     */
    class AnalyticsEventOpenBuyDrugsSite(pspTag: String): AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_DISCOUNT_REDIRECT_TAPPED),
        parameterMap = mapOf("pspTag" to pspTag)
    )
    class AnalyticsEventOpenInstruction(pspTag: String): AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_INSTRUCTIONS_TAPPED),
        parameterMap = mapOf("pspTag" to pspTag)
    )
    class AnalyticsEventOpenMedPack: AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.MEDPACKS_TAPPED)
    )
    /**
     * getAnalyticsEventConsultationReturnBtnPressed builds this for ConsultationFlowType.ONLINE.
     */
    class AnalyticsEventOnlineReturnBtnPressed: AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_RETURNBTTN_PRESSED)
    )
    class AnalyticsEventOnlineElseTapped: AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_ELSE_TAPPED)
    )
    class AnalyticsEventOnlineMainTapped: AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_MAIN_TAPPED)
    )
    class AnalyticsEventOnlineSymptomsChosen(symptoms: List<String>): AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_SYMPTOMS_CHOSEN),
        parameterMap = mapOf("symptoms" to symptoms.joinToString(", "))
    )
    /**
     * getAnalyticsEventSpecializationChosen fills screenName from ScreenType.toAnalyticsName. When
     * the screen type is null it passes an empty string, so the key is always present.
     */
    class AnalyticsEventOnlineSpecializationChosen(specialization: String, screenName: String): AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_SPECIALIZATION_CHOSEN),
        parameterMap = mapOf("specialization" to specialization, "screenName" to screenName)
    )
    class AnalyticsEventOnlineDoctorsReturnBtnPressed: AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINEDOCTORS_RETURNBTTN_PRESSED)
    )

    class AnalyticsEventOnlineDoctorsElseTapped: AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINEDOCTORS_ELSE_TAPPED)
    )

    class AnalyticsEventOnlineDoctorsMainTapped: AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINEDOCTORS_MAIN_TAPPED)
    )
    /**
     * A null pspTag leaves the pspTag key out rather than sending an empty value. Both branches
     * insert doctorName before specialization, so only the optional third entry differs.
     */
    class AnalyticsEventOnlineDoctorsDoctorCardTapped(
        doctorName: String,
        specialization: String,
        pspTag: String?
    ): AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINEDOCTORS_DOCTORCARD_TAPPED),
        parameterMap = pspTag?.let {
            // return@let returns from the let lambda only, with the same effect as leaving the map
            // as the lambda's last expression. The elvis below applies only when pspTag is null.
            return@let mapOf("doctorName" to doctorName, "specialization" to specialization, "pspTag" to it)
        } ?: mapOf("doctorName" to doctorName, "specialization" to specialization)
    )

    class AnalyticsEventOnlineDoctorsHealthCardTapped: AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINEDOCTORS_HEALTHCARD_TAPPED)
    )
    class AnalyticsEventOnlineDoctorsFiltersOpen: AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINEDOCTORS_FILTERS_OPEN)
    )
    /**
     * Online counterpart of the offline filters-chosen event, with the same key and joining.
     */
    class AnalyticsEventOnlineDoctorsFiltersChosen(chosenFilters: List<String>): AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINEDOCTORS_FILTERS_CHOSEN),
        parameterMap = mapOf("filtersChosen" to chosenFilters.joinToString(", "))
    )
    class AnalyticsEventOnlineDoctorsFiltersApplyBtnPressed: AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINEDOCTORS_FILTERSAPPLYBTTN_PRESSED)
    )
    class AnalyticsEventOnlineDoctorsFiltersCleanBtnPressed: AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINEDOCTORS_FILTERSCLEANBTTN_PRESSED)
    )
    class AnalyticsEventOnlineHealthcardTapped: AnalyticsEvent(
        names = mapOf(AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_HEALTHCARD_TAPPED)
    )

    /**
     * The from parameter is the fixed text main. Every instance reports the same origin, whatever
     * screen the caller is on.
     */
    class AnalyticsEventOrderOpened : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ORDER_POSITION_SIGN_ON_TAPPED
        ), parameterMap = mapOf("from" to "main")
    )

    class AnalyticsEventOrderShow : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ORDER_POSITION_SHOW_ON_MAINDASH
        )
    )

    /**
     * A null pspTag, which is the default, is sent as the fixed text MAIN, so the key is always
     * present. Every Pillbox event that takes pspTag follows this rule. The two Pillbox push
     * events send no parameters.
     */
    class AnalyticsEventPillboxCreatePill(pspTag: String? = null) : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PILLREMINDER_CREATE_PILL
        ), parameterMap = mapOf("pspTag" to (pspTag ?: "MAIN"))
    )

    class AnalyticsEventPillboxDeletePill(pspTag: String? = null) : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PILLREMINDER_DELETE_PILL
        ), parameterMap = mapOf("pspTag" to (pspTag ?: "MAIN"))
    )

    class AnalyticsEventPillboxFirstTapped(pspTag: String? = null) : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PILLREMINDER_FIRST_TAPPED
        ), parameterMap = mapOf("pspTag" to (pspTag ?: "MAIN"))
    )

    /**
     * pspTag has a default but comes before the required pillTakenStatus. A call that leaves out
     * pspTag must therefore pass pillTakenStatus by name. A null tag still becomes MAIN.
     */
    class AnalyticsEventPillboxPillStatusChange(pspTag: String? = null, pillTakenStatus: String) : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PILLREMINDER_PILL_STATUS
        ), parameterMap = mapOf("pspTag" to (pspTag ?: "MAIN"), "status" to pillTakenStatus)
    )

    class AnalyticsEventPillboxPushReminderFinish : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PILLREMINDER_PUSH_FINISH
        )
    )

    class AnalyticsEventPillboxPushReminderPill : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PILLREMINDER_PUSH_REMINDER
        )
    )

    class AnalyticsEventPillboxSavePill(pspTag: String? = null) : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PILLREMINDER_SAVE_PILL
        ), parameterMap = mapOf("pspTag" to (pspTag ?: "MAIN"))
    )

    class AnalyticsEventPillboxTapped(pspTag: String? = null) : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PILLREMINDER_TAPPED
        ), parameterMap = mapOf("pspTag" to (pspTag ?: "MAIN"))
    )

    class AnalyticsEventPillboxZdravcityOpen(pspTag: String? = null) : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PILLREMINDER_ZDRAVCITY
        ), parameterMap = mapOf("pspTag" to (pspTag ?: "MAIN"))
    )

    /**
     * Third fixed-category event. The value is the analytics name of
     * ServiceCategoriesType.PLANNED_HOSPITALIZATION.
     */
    class AnalyticsEventPlannedHospitalizationTapped : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.MEDPACKS_PLANNED_HOSPITALIZATION_APPOINTMENT_SENT
        ),
        parameterMap = mapOf("service_categories" to ServiceCategoriesType.PLANNED_HOSPITALIZATION.toAnalyticsName())
    )

    class AnalyticsEventPreAuthNextBtnPressed : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PREFORM_CONTBTTN_PRESSED
        )
    )

    /**
     * pushName is sent under the key bodyPush.
     */
    class AnalyticsEventPromo(pushName: String) : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PROMO_PUSH_LINK_TAP
        ), parameterMap = mapOf("bodyPush" to pushName)
    )

    class AnalyticsEventPspAboutTapped(pspTag: String) : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_ABOUT_TAPPED
        ), parameterMap = mapOf("pspTag" to pspTag)
    )

    /**
     * articleId is inserted before pspTag, so it is listed first in toString.
     */
    class AnalyticsEventPspArticleTapped(pspTag: String, articleId: String) : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_ARTICLE_TAPPED
        ), parameterMap = mapOf("articleId" to articleId, "pspTag" to pspTag)
    )

    class AnalyticsEventPspBannerClosed(pspTag: String) : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_BANNER_CLOSED
        ), parameterMap = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspChatBack(pspTag: String) : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_CHAT_BACK
        ), parameterMap = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspChatMessage(pspTag: String) : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_CHAT_MESSAGE
        ), parameterMap = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspChatTapped(pspTag: String) : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_CHAT_TAPPED
        ), parameterMap = mapOf("pspTag" to pspTag)
    )

    /**
     * The event name is built from questionNumber, so each question reports under its own name,
     * and answerIs and pspTag are parameters. How a number becomes a name is decided by
     * PspDiaryAnswerQuestionNumberYaMetricaEventName, which this file only constructs.
     */
    class AnalyticsEventPspDiaryAnswer(pspTag: String, questionNumber: Int, answerIs: String) : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to PspDiaryAnswerQuestionNumberYaMetricaEventName(questionNumber)
        ), parameterMap = mapOf("answerIs" to answerIs, "pspTag" to pspTag)
    )

    class AnalyticsEventPspDiaryClosed(pspTag: String) : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_DIARY_CLOSED
        ), parameterMap = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspDiaryDownloadTapped(pspTag: String) : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_DIARY_DOWNLOAD_TAPPED
        ), parameterMap = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspDiaryFinished(pspTag: String) : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_DIARY_FINISHED
        ), parameterMap = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspDiaryTapped(pspTag: String) : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_DIARY_TAPPED
        ), parameterMap = mapOf("pspTag" to pspTag)
    )

    /**
     * The event name is built from pspTag, and pspTag is also sent as a parameter, so the tag
     * appears in both places. doctorIs is sent unchanged.
     */
    class AnalyticsEventPspDoctor(pspTag: String, doctorIs: String) : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to PspDoctorYaMetricaEventName(pspTag)
        ), parameterMap = mapOf("doctorIs" to doctorIs, "pspTag" to pspTag)
    )

    /**
     * Five parameters: the four of the plain doctor book event plus pspTag.
     * getAnalyticsEventDoctorBookBtnPressed picks this class whenever a pspTag is given.
     */
    class AnalyticsEventPspDoctorBookBtnPressed(doctorName: String, specialization: String, cost: String, clinicName: String, pspTag: String) : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_DOCTOR_BOOKBTTN_PRESSED
        ), parameterMap = mapOf("doctorName" to doctorName, "specialization" to specialization, "cost" to cost, "clinic" to clinicName, "pspTag" to pspTag)
    )

    class AnalyticsEventPspDoctorChatTapped(pspTag: String) : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_DOCTOR_CHAT_TAPPED
        ), parameterMap = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspHealthCardTapped(pspTag: String) : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_HEALTHCARD_TAPPED
        ), parameterMap = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspHealthIndexSaved(pspTag: String): AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_HEALTH_INDEX_SAVED
        ), parameterMap = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspHealthIndexTapped(pspTag: String) : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_HEALTH_INDEX_TAPPED
        ), parameterMap = mapOf("pspTag" to pspTag)
    )

    /**
     * isLoaded becomes the text true or false under result. The index download counterpart below
     * uses the same key.
     */
    class AnalyticsEventPspHealthStatisticsDiaryDownloadFinished(pspTag: String, isLoaded: Boolean) : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_HEALTH_STATISTICS_DIARY_DOWNLOAD_FINISHED
        ), parameterMap = mapOf("pspTag" to pspTag, "result" to isLoaded.toString())
    )

    class AnalyticsEventPspHealthStatisticsDiaryDownloadTapped(pspTag: String) : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_HEALTH_STATISTICS_DIARY_DOWNLOAD_TAPPED
        ), parameterMap = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspHealthStatisticsIndexDownloadFinished(pspTag: String, isLoaded: Boolean) : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSP_HEALTH_STATISTICS_INDEX_DOWNLOAD_FINISHED
        ), parameterMap = mapOf("pspTag" to pspTag, "result" to isLoaded.toString())
    )

    /**
     * The Psp onboarding events carry only pspTag. The event names keep the ONBORDING spelling
     * that the enum uses.
     */
    class AnalyticsEventPspOnbordingStarted(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_ONBORDING_STARTED),
        parameterMap = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspOnbordingBack(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_ONBORDING_BACK),
        parameterMap = mapOf("pspTag" to pspTag)
    )



    class AnalyticsEventSelfDiagnosisStartNewTestPushClicked(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_SELF_DIAGNOSIS_TEST_SURVEY),
        parameterMap = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventSelfDiagnosisStartTestBtnClicked(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_SELF_DIAGNOSIS_TEST_STARTED),
        parameterMap = mapOf("pspTag" to pspTag)
    )

    /**
     * chosenPillbox is sent under the key chosenPillBox, with a capital B.
     */
    class AnalyticsEventPspPillboxTapped(pspTag: String, chosenPillbox: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_PILLBOX_TAPPED),
        parameterMap = mapOf("chosenPillBox" to chosenPillbox, "pspTag" to pspTag)
    )

    class AnalyticsEventPspPediatristChatTapped(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_PEDIATRIST_CHAT_TAPPED),
        parameterMap = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspTelemedTapped(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_TELEMED_TAPPED),
        parameterMap = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspTelemedBannerTapped(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_TELEMED_BANNER_TAPPED),
        parameterMap = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspLawConsultTapped(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_LAWCONSULT_TAPPED),
        parameterMap = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspHealthStatisticsTapped(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_HEALTH_STATISTICS_TAPPED),
        parameterMap = mapOf("pspTag" to pspTag)
    )

    /**
     * The trailing comma after parameterMap is allowed by the language and changes nothing.
     */
    class AnalyticsEventPspHealthStatisticsPeriodChosen(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_HEALTH_STATISTICS_PERIOD_CHOSEN),
        parameterMap = mapOf("pspTag" to pspTag),
    )

    class AnalyticsEventPspHealthStatisticsIndexDownloadTapped(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_HEALTH_STATISTICS_INDEX_DOWNLOAD_TAPPED),
        parameterMap = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspRecommendationsTapped(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_RECOMMENDATIONS_TAPPED),
        parameterMap = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspPromo(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_PROMO),
        parameterMap = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspTelemedAppointmentOpenChatBtnPressed(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_TELEMEDAPPOINTMENT_OPENCHATBTTN_PRESSED),
        parameterMap = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspTelemedAppointmentModalReasonSend(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_TELEMEDAPPOINTMENT_MODALREASON_SEND),
        parameterMap = mapOf("pspTag" to pspTag),
    )

    /**
     * Psp variant of the reason check. It adds pspTag after checkboxReasons and joins the reasons
     * the same way as the plain telemed event.
     */
    class AnalyticsEventPspTelemedAppointmentModalReasonCheck(
        reasons: List<String>,
        pspTag: String
    ) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_TELEMEDAPPOINTMENT_MODALREASON_CHECK),
        parameterMap = mapOf(
            "checkboxReasons" to reasons.joinToString(", ") { it },
            "pspTag" to pspTag,
        )
    )

    /**
     * Psp variant of the telemed cancel confirm. The Int id becomes its decimal text under
     * appointmentNumber, followed by doctorName and pspTag.
     */
    class AnalyticsEventPspTelemedAppointmentModalCancelConfirm(
        doctorName: String,
        appointmentId: Int,
        pspTag: String
    ) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_TELEMEDAPPOINTMENT_MODALCANCEL_CONFIRM),
        parameterMap = mapOf(
            "appointmentNumber" to appointmentId.toString(),
            "doctorName" to doctorName,
            "pspTag" to pspTag,
        )
    )

    class AnalyticsEventPspTelemedChatJoinCallBtnPressed(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_TELEMEDCHAT_JOINCALLBTTN_PRESSED),
        parameterMap = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspTelemedPaymentPaymentBtnPressed(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_TELEMEDPAYMENT_PAYBTTN_PRESSED),
        parameterMap = mapOf("pspTag" to pspTag),
    )

    /**
     * Built with mutableMapOf instead of mapOf. The property type is Map, so readers get no
     * mutating methods, and both kinds of map keep insertion order in toString.
     */
    class AnalyticsEventPspTelemedPaymentModalSuccessShown(
        doctorName: String,
        appointmentId: Int,
        pspTag: String,
    ) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_TELEMEDPAYMENT_MODALSUCCESS_SHOWN),
        parameterMap = mutableMapOf(
            "appointmentNumber" to appointmentId.toString(),
            "doctorName" to doctorName,
            "pspTag" to pspTag,
        )
    )

    /**
     * fromStartForm defaults to true and selects the event name: true gives PSP_STARTFORM_STARTED
     * and false gives PSP_FORM_STARTED. The pspTag parameter is the same in both cases. The two
     * Boolean branches make the when exhaustive without an else.
     */
    class AnalyticsEventPspStartFormStarted(
        pspTag: String,
        fromStartForm: Boolean = true,
    ) : AnalyticsEvent(
        names = when (fromStartForm) {
            true -> mapOf(YANDEXMETRICA to PSP_STARTFORM_STARTED)
            false -> mapOf(YANDEXMETRICA to PSP_FORM_STARTED)
        },
        parameterMap = mapOf("pspTag" to pspTag)
    )

    /**
     * Has no fromStartForm flag, so it always reports PSP_STARTFORM_COMPLETED, whichever form was
     * filled.
     */
    class AnalyticsEventPspStartFormCompleted(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_STARTFORM_COMPLETED),
        parameterMap = mapOf("pspTag" to pspTag)
    )

    /**
     * Same flag pattern as the started event: true, the default, gives PSP_START_FORM_FINISHED and
     * false gives PSP_FORM_FINISHED.
     */
    class AnalyticsEventPspStartformFinished(
        pspTag: String,
        fromStartForm: Boolean = true,
    ) : AnalyticsEvent(
        names = when (fromStartForm) {
            true -> mapOf(YANDEXMETRICA to PSP_START_FORM_FINISHED)
            false -> mapOf(YANDEXMETRICA to PSP_FORM_FINISHED)
        },
        parameterMap = mapOf("pspTag" to pspTag),
    )

    /**
     * As with the diary answer, the event name is built from questionNumber, and the answer text
     * and pspTag travel as parameters.
     */
    class AnalyticsEventPspStartForm(
        pspTag: String,
        questionNumber: Int,
        answerIs: String
    ) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PspStartFormQuestionNumberYaMetricaEventName(questionNumber)),
        parameterMap = mapOf("answerIs" to answerIs, "pspTag" to pspTag)
    )

    class AnalyticsEventPspPill(
        pspTag: String,
        pill: String
    ) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_PILL),
        parameterMap = mapOf("pill" to pill, "pspTag" to pspTag)
    )

    class AnalyticsEventPspPillAdded(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_PILL_ADDED),
        parameterMap = mapOf("pspTag" to pspTag)
    )

    /**
     * pillStarted is sent unchanged under its own key.
     */
    class AnalyticsEventPspPillStarted(
        pspTag: String,
        pillStarted: String
    ) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_PILL_STARTED),
        parameterMap = mapOf("pillStarted" to pillStarted, "pspTag" to pspTag)
    )

    class AnalyticsEventPspStepStatisticsTapped(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_STEPSTATISTICS_TAPPED),
        parameterMap = mapOf("pspTag" to pspTag)
    )

    class AnalyticsEventPspStepActivated(pspTag: String) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to PSP_STEP_ACTIVATED),
        parameterMap = mapOf("pspTag" to pspTag)
    )

    /**
     * Both values may be null and are then sent as empty strings. This is the only event here
     * without a pspTag.
     */
    class AnalyticsEventReferralsClicked(
        medpackageReferralType: String?,
        specialization: String?
    ) : AnalyticsEvent(
        mapOf(YANDEXMETRICA to MEDPACKS_GUARANTEE_LETTER_APPOINTMENT_TAPPED),
        parameterMap = mapOf(
            "medpackages_referral_type" to medpackageReferralType.orEmpty(),
            "specialization" to specialization.orEmpty(),
        )
    )

    /**
     * loadingTime is a String passed through under time, so the unit and precision come from the
     * caller.
     */
    class AnalyticsEventScreenLoadingTime(
        screenName: String,
        loadingTime: String
    ) : AnalyticsEvent(
        names = mapOf(YANDEXMETRICA to SCREEN_LOADING_TIME),
        parameterMap = mapOf(
            "screenName" to screenName,
            "time" to loadingTime
        )
    )

    class AnalyticsEventSelfDiagnosisTestFinished(pspTag: String) :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to PSP_SELF_DIAGNOSIS_TEST_FINISHED
            ),
            parameterMap = mapOf("pspTag" to pspTag)
        )

    class AnalyticsEventSelfDiagnosisTestOnboardingViewed(pspTag: String) :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to PSP_SELF_DIAGNOSIS_TEST_ONBORDING_VIEWED
            ),
            parameterMap = mapOf("pspTag" to pspTag)
        )

    class AnalyticsEventSelfDiagnosisTestsEntryBlockClicked(pspTag: String) :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to PSP_SELF_DIAGNOSIS_TEST_TAPPED
            ),
            parameterMap = mapOf("pspTag" to pspTag)
        )

    /**
     * Takes a non-null String, unlike AnalyticsEventReferralsClicked, which accepts null and sends
     * an empty value.
     */
    class AnalyticsEventSendGuaranteeLetterAgain(medpackageReferralType: String) :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to MEDPACKS_GUARANTEE_LETTER_AGAIN
            ),
            parameterMap = mapOf("medpackages_referral_type" to medpackageReferralType)
        )

    class AnalyticsEventSendGuaranteeLetterToClinic() :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to MEDPACKS_GUARANTEE_LETTER_SEND_LETTER
            )
        )

    /**
     * The empty parentheses in this and the following declarations mean the same as none.
     * Instances are created with a plain () call either way.
     */
    class AnalyticsEventSessionStart() :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to SESSION_START
            )
        )

    class AnalyticsEventStartFromPush() :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to START_FROMPUSH
            )
        )

    class AnalyticsEventSupportPcTapped() :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to SUPPORT_PC_TAPPED
            )
        )

    class AnalyticsEventSupportReturnPcTapped() :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to SUPPORT_RETURN_PC_TAPPED
            )
        )

    /**
     * topic is sent unchanged.
     */
    class AnalyticsEventSupportTopicChoosed(topic: String) :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to SUPPORT_TOPIC_CHOOSED
            ),
            parameterMap = mapOf("topic" to topic)
        )

    class AnalyticsEventTelemedAppointmentCancelBtnPressed() :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to TELEMEDAPPOINTMENT_CANCELBTTN_PRESSED
            )
        )

    class AnalyticsEventTelemedAppointmentModalCancelClosed() :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to TELEMEDAPPOINTMENT_MODALCANCEL_CLOSED
            )
        )

    /**
     * Plain telemed cancel confirm. getAppointmentModalCancelConfirmEvent returns it for ONLINE
     * consultations without a pspTag. The Int id becomes its decimal text.
     */
    class AnalyticsEventTelemedAppointmentModalCancelConfirm(
        doctorName: String,
        appointmentId: Int
    ) :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to TELEMEDAPPOINTMENT_MODALCANCEL_CONFIRM
            ),
            parameterMap = mapOf(
                "appointmentNumber" to appointmentId.toString(),
                "doctorName" to doctorName
            )
        )

    class AnalyticsEventTelemedAppointmentModalCancelReturn() :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to TELEMEDAPPOINTMENT_MODALCANCEL_RETURN
            )
        )

    /**
     * Plain telemed reason check, with checkboxReasons only.
     */
    class AnalyticsEventTelemedAppointmentModalReasonCheck(reasons: List<String>) :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to TELEMEDAPPOINTMENT_MODALREASON_CHECK
            ),
            parameterMap = mapOf("checkboxReasons" to reasons.joinToString(", ") { it })
        )

    class AnalyticsEventTelemedAppointmentModalReasonClosed() :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to TELEMEDAPPOINTMENT_MODALREASON_CLOSED
            )
        )

    class AnalyticsEventTelemedAppointmentModalReasonSend() :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to TELEMEDAPPOINTMENT_MODALREASON_SEND
            )
        )

    class AnalyticsEventTelemedAppointmentOpenChatBtnPressed() :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to TELEMEDAPPOINTMENT_OPENCHATBTTN_PRESSED
            )
        )

    class AnalyticsEventTelemedAppointmentReturnBtnPressed() :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to TELEMEDAPPOINTMENT_RETURNBTTN_PRESSED
            )
        )

    /**
     * fileCount and size become decimal text. The unit of size is whatever the caller measured,
     * since nothing here converts it.
     */
    class AnalyticsEventTelemedChatAddAttachmentAddFile(fileCount: Int, size: Int) :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to TELEMEDCHAT_ADDATTACHMENT_ADDFILE
            ),
            parameterMap = mapOf(
                "telemedAttachmentFileCount" to fileCount.toString(),
                "telemedAttachmentFileSize" to size.toString()
            )
        )

    /**
     * Same shape as the file attachment event, with photo keys. The take-photo event below uses
     * these same keys.
     */
    class AnalyticsEventTelemedChatAddAttachmentChoosePhoto(
        photoCount: Int,
        size: Int
    ) :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to TELEMEDCHAT_ADDATTACHMENT_CHOOSEPHOTO
            ),
            parameterMap = mapOf(
                "telemedAttachmentPhotoCount" to photoCount.toString(),
                "telemedAttachmentPhotoSize" to size.toString()
            )
        )

    class AnalyticsEventTelemedChatAddAttachmentClosed() :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to TELEMEDCHAT_ADDATTACHMENT_CLOSED
            )
        )

    class AnalyticsEventTelemedChatAddAttachmentPhotoReady() :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to TELEMEDCHAT_ADDATTACHMENT_PHOTOREADY
            )
        )

    class AnalyticsEventTelemedChatAddAttachmentPressed() :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to TELEMEDCHAT_ADDATTACHMENT_PRESSED
            )
        )

    class AnalyticsEventTelemedChatAddAttachmentRetakePhoto() :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to TELEMEDCHAT_ADDATTACHMENT_RETAKEPHOTO
            )
        )

    class AnalyticsEventTelemedChatAddAttachmentSend() :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to TELEMEDCHAT_ADDATTACHMENT_SEND
            )
        )

    class AnalyticsEventTelemedChatAddAttachmentTakePhoto(
        photoCount: Int,
        size: Int
    ) :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to TELEMEDCHAT_ADDATTACHMENT_TAKEPHOTO
            ),
            parameterMap = mapOf(
                "telemedAttachmentPhotoCount" to photoCount.toString(),
                "telemedAttachmentPhotoSize" to size.toString()
            )
        )

    class AnalyticsEventTelemedChatAddAttachmentUsePhoto() :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to TELEMEDCHAT_ADDATTACHMENT_USEPHOTO
            )
        )

    class AnalyticsEventTelemedChatJoinCallBtnPressed() :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to TELEMEDCHAT_JOINCALLBTTN_PRESSED
            )
        )

    /**
     * The telemed chat events from here carry no parameters.
     */
    class AnalyticsEventTelemedChatMessageReceived() :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to TELEMEDCHAT_MESSAGE_RECEIVED
            )
        )

    class AnalyticsEventTelemedChatReturnBtnPressed() :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to TELEMEDCHAT_RETURNBTTN_PRESSED
            )
        )

    class AnalyticsEventTelemedChatSendBtnPressed() :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to TELEMEDCHAT_SENDBUTTON_PRESSED
            )
        )

    class AnalyticsEventTelemedPaymentModalErrorClosed() :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to TELEMEDPAYMENT_MODALERROR_CLOSED
            )
        )

    class AnalyticsEventTelemedPaymentModalErrorRetry() :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to TELEMEDPAYMENT_MODALERROR_RETRY
            )
        )

    // The parameter is nullable; when errorPayment is null the "errorPayment" key is still
    // present, with an empty value, rather than being left out.
    class AnalyticsEventTelemedPaymentModalErrorShown(errorPayment: String?) :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to TELEMEDPAYMENT_MODALERROR_SHOWN
            ),
            parameterMap = mapOf("errorPayment" to errorPayment.orEmpty())
        )

    class AnalyticsEventTelemedPaymentModalSuccessCancel() :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to TELEMEDPAYMENT_MODALSUCCESS_CANCEL
            )
        )

    class AnalyticsEventTelemedPaymentModalSuccessClosed() :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to TELEMEDPAYMENT_MODALSUCCESS_CLOSED
            )
        )

    class AnalyticsEventTelemedPaymentModalSuccessOk() :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to TELEMEDPAYMENT_MODALSUCCESS_OK
            )
        )

    /**
     * Plain telemed success shown, with appointmentNumber before doctorName. It is built with
     * mutableMapOf, like its Psp variant.
     */
    class AnalyticsEventTelemedPaymentModalSuccessShown(
        doctorName: String,
        appointmentId: Int
    ) :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to TELEMEDPAYMENT_MODALSUCCESS_SHOWN
            ),
            parameterMap = mutableMapOf(
                "appointmentNumber" to appointmentId.toString(),
                "doctorName" to doctorName
            )
        )

    /**
     * The payment button and return events send no parameters.
     */
    class AnalyticsEventTelemedPaymentPaymentBtnPressed() :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to TELEMEDPAYMENT_PAYBTTN_PRESSED
            )
        )

    class AnalyticsEventTelemedPaymentReturnBtnPressed() :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to TELEMEDPAYMENT_RETURNBTTN_PRESSED
            )
        )

    /**
     * Records only the toggle being switched on. No event here covers switching it off.
     */
    class AnalyticsEventTermsAcceptToggleOn() :
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to TERMS_ACCEPTTOGGLE_ON
            )
        )

    /**
     * Factory helpers that pick a sibling event class from a flag, so call sites need no
     * branching. Each call returns a new instance. Helpers that take pspTag default it to null,
     * and any non-null tag, even an empty one, selects the Psp variant. The two helpers that
     * return AnalyticsEvent? give null when the flow type is neither ONLINE nor OFFLINE, including
     * a null argument, so callers must handle a missing event.
     */
    companion object {
        // A checked toggle maps to the next-pressed event and an unchecked one to the skip event.
        // No parameter records the choice beyond the event name.
        fun getBiometryEvent(isChecked: Boolean): AnalyticsEvent {
            return if (isChecked)
                AnalyticsEventBiometryTouchIdNextPressed()
            else
                AnalyticsEventBiometryTouchIdSkipPressed()
        }

        // The returned event is the opposite of the flag. isMuted true gives
        // AnalyticsEventCallMuteOff, and false gives AnalyticsEventCallMuteOn.
        fun getCallMuteState(isMuted: Boolean): AnalyticsEvent =
            if (isMuted) AnalyticsEventCallMuteOff() else AnalyticsEventCallMuteOn()

        // Same inversion as the mute helper. isVideoEnabled true gives AnalyticsEventCallVideoOff,
        // and false gives AnalyticsEventCallVideoOn.
        fun getVideoState(isVideoEnabled: Boolean): AnalyticsEvent =
            if (isVideoEnabled) AnalyticsEventCallVideoOff() else AnalyticsEventCallVideoOn()

        // An expanded section gives the Show event with sectionName. A collapsed one gives the
        // Hide event, which has no parameters, so the name is dropped.
        fun getEndedAppointmentResultSectionEvent(
            isExpanded: Boolean,
            sectionName: String
        ): AnalyticsEvent =
            if (isExpanded) AnalyticsEventEndedAppointmentResultSectionShow(sectionName)
            else AnalyticsEventEndedAppointmentResultSectionHide()

        // Three outcomes. ONLINE with a pspTag gives the Psp telemed confirm with doctorName, id
        // and tag. ONLINE without a tag gives the telemed confirm with doctorName and id. Any
        // other consultation type gives the offline confirm, which has no parameters, so
        // doctorName and id are discarded.
        fun getAppointmentModalCancelConfirmEvent(
            consultationType: ConsultationType,
            doctorName: String,
            id: Int,
            pspTag: String? = null,
        ): AnalyticsEvent {
            return if (consultationType == ConsultationType.ONLINE) {
                // !== compares identity, and against null it behaves like !=. The compiler still
                // narrows pspTag to String inside this branch, which is what allows it to be
                // passed to a String parameter.
                if (pspTag !== null) {
                    AnalyticsEventPspTelemedAppointmentModalCancelConfirm(
                        doctorName,
                        id,
                        pspTag
                    )
                } else {
                    AnalyticsEventTelemedAppointmentModalCancelConfirm(doctorName, id)
                }
            } else {
                AnalyticsEventOfflineAppointmentModalCancelConfirm()
            }
        }

        // ONLINE gives the telemed return event, and every other consultation type gives the
        // offline one. Neither has parameters.
        fun getAnalyticsEventAppointmentModalCancelReturn(consultationType: ConsultationType): AnalyticsEvent {
            return if (consultationType == ConsultationType.ONLINE) {
                AnalyticsEventTelemedAppointmentModalCancelReturn()
            } else {
                AnalyticsEventOfflineAppointmentModalCancelReturn()
            }
        }

        // Same ONLINE-versus-other split for closing the cancel modal.
        fun getAnalyticsEventAppointmentModalCancelClosed(consultationType: ConsultationType): AnalyticsEvent {
            return if (consultationType == ConsultationType.ONLINE) {
                AnalyticsEventTelemedAppointmentModalCancelClosed()
            } else {
                AnalyticsEventOfflineAppointmentModalCancelClosed()
            }
        }

        // Same split for closing the reason modal.
        fun getAnalyticsEventAppointmentModalReasonClosed(consultationType: ConsultationType): AnalyticsEvent {
            return if (consultationType == ConsultationType.ONLINE) {
                AnalyticsEventTelemedAppointmentModalReasonClosed()
            } else {
                AnalyticsEventOfflineAppointmentModalReasonClosed()
            }
        }

        // For ONLINE, a non-null pspTag selects the Psp reason-send event. The offline branch
        // ignores pspTag entirely.
        fun getAnalyticsEventAppointmentModalReasonSend(
            consultationType: ConsultationType,
            pspTag: String? = null
        ): AnalyticsEvent {
            return if (consultationType == ConsultationType.ONLINE) {
                if (pspTag !== null) {
                    AnalyticsEventPspTelemedAppointmentModalReasonSend(pspTag)
                } else {
                    AnalyticsEventTelemedAppointmentModalReasonSend()
                }
            } else {
                AnalyticsEventOfflineAppointmentModalReasonSend()
            }
        }

        // The reasons reach every branch. Only an ONLINE call with a pspTag adds the tag, and the
        // offline branch ignores it.
        fun getAnalyticsEventAppointmentModalReasonCheck(
            consultationType: ConsultationType,
            reasons: List<String>,
            pspTag: String? = null
        ): AnalyticsEvent {
            return if (consultationType == ConsultationType.ONLINE) {
                if (pspTag !== null) {
                    AnalyticsEventPspTelemedAppointmentModalReasonCheck(reasons, pspTag)
                } else {
                    AnalyticsEventTelemedAppointmentModalReasonCheck(reasons)
                }
            } else {
                AnalyticsEventOfflineAppointmentModalReasonCheck(reasons)
            }
        }

        // ONLINE gives the online event with the screen name, or an empty string when screenType
        // is null. OFFLINE gives the offline event with the specialization only. Anything else
        // gives null.
        fun getAnalyticsEventSpecializationChosen(
            fragmentType: ConsultationFlowType?,
            name: String,
            screenType: ScreenType?
        ): AnalyticsEvent? = when (fragmentType) {
            ConsultationFlowType.ONLINE ->
                AnalyticsEventOnlineSpecializationChosen(
                    specialization = name,
                    screenName = screenType?.toAnalyticsName() ?: "",
                )
            ConsultationFlowType.OFFLINE -> AnalyticsEventOfflineSpecializationChosen(name)
            else -> null
        }

        // Returns null unless the flow type is ONLINE or OFFLINE.
        fun getAnalyticsEventConsultationReturnBtnPressed(fragmentType: ConsultationFlowType?): AnalyticsEvent? =
            when (fragmentType) {
                ConsultationFlowType.ONLINE -> AnalyticsEventOnlineReturnBtnPressed()
                ConsultationFlowType.OFFLINE -> AnalyticsEventOfflineReturnBtnPressed()
                else -> null
            }

        // ONLINE gives the online clear-filters event, and any other type gives the offline one.
        fun getAnalyticsEventDoctorsFiltersCleanBtnPressed(consultationType: ConsultationType): AnalyticsEvent {
            return if (consultationType == ConsultationType.ONLINE) {
                AnalyticsEventOnlineDoctorsFiltersCleanBtnPressed()
            } else {
                AnalyticsEventOfflineDoctorsFiltersCleanBtnPressed()
            }
        }

        // The filter list is passed unchanged to whichever class is chosen. Both join it with ",
        // ".
        fun getAnalyticsEventDoctorsFiltersChosen(
            consultationType: ConsultationType,
            filters: List<String>
        ): AnalyticsEvent {
            return if (consultationType == ConsultationType.ONLINE) {
                AnalyticsEventOnlineDoctorsFiltersChosen(filters)
            } else {
                AnalyticsEventOfflineDoctorsFiltersChosen(filters)
            }
        }

        // ONLINE gives the online apply event, and any other type gives the offline one.
        fun getAnalyticsEventDoctorsFiltersApplyBtnPressed(consultationType: ConsultationType): AnalyticsEvent {
            return if (consultationType == ConsultationType.ONLINE) {
                AnalyticsEventOnlineDoctorsFiltersApplyBtnPressed()
            } else {
                AnalyticsEventOfflineDoctorsFilterApplyBtnPressed()
            }
        }

        // ONLINE gives the telemed cancel-button event, and any other type gives the offline
        // cancel event.
        fun getAnalyticsEventAppointmentCancelBtnPressed(consultationType: ConsultationType): AnalyticsEvent {
            return if (consultationType == ConsultationType.ONLINE) {
                AnalyticsEventTelemedAppointmentCancelBtnPressed()
            } else {
                AnalyticsEventOfflineAppointmentCancelPressed()
            }
        }

        // ONLINE with a pspTag gives the Psp payment success event. ONLINE without a tag gives the
        // telemed one. Other types give the offline success event. All three keep doctorName and
        // the id, with the Int becoming its decimal text.
        fun getAnalyticsEventModalSuccessShown(
            consultationType: ConsultationType,
            doctorName: String,
            appointmentId: Int,
            pspTag: String? = null
        ): AnalyticsEvent =
            if (consultationType == ConsultationType.ONLINE) {
                if (pspTag !== null) {
                    AnalyticsEventPspTelemedPaymentModalSuccessShown(
                        doctorName,
                        appointmentId,
                        pspTag
                    )
                } else {
                    AnalyticsEventTelemedPaymentModalSuccessShown(doctorName, appointmentId)
                }
            } else {
                AnalyticsEventOfflineSuccessModalSuccessShown(doctorName, appointmentId)
            }

        // An expanded section gives Show and a collapsed one gives Hide. Neither carries a section
        // name.
        fun getAnalyticsEventCheckupResultSection(isExpanded: Boolean): AnalyticsEvent =
            if (isExpanded) AnalyticsEventCheckupResultSectionShow()
            else AnalyticsEventCheckupResultSectionHide()

        // The choice depends only on pspTag. There is no consultation-type argument, so online and
        // offline bookings share these two classes.
        fun getAnalyticsEventDoctorBookBtnPressed(
            doctorName: String,
            specialization: String,
            cost: String,
            clinicName: String,
            pspTag: String? = null
        ): AnalyticsEvent =
            if (pspTag !== null) {
                AnalyticsEventPspDoctorBookBtnPressed(
                    doctorName,
                    specialization,
                    cost,
                    clinicName,
                    pspTag
                )
            } else {
                AnalyticsEventDoctorBookBtnPressed(doctorName, specialization, cost, clinicName)
            }

        // A non-null pspTag gives the Psp open-chat event. Otherwise the plain telemed one is
        // returned.
        fun getAnalyticsEventTelemedAppointmentOpenChatBtnPressed(pspTag: String? = null): AnalyticsEvent =
            if (pspTag !== null) {
                AnalyticsEventPspTelemedAppointmentOpenChatBtnPressed(pspTag)
            } else {
                AnalyticsEventTelemedAppointmentOpenChatBtnPressed()
            }

        // Same pspTag rule as the open-chat helper above.
        fun getAnalyticsEventTelemedChatJoinCallBtnPressed(pspTag: String? = null): AnalyticsEvent =
            if (pspTag !== null) {
                AnalyticsEventPspTelemedChatJoinCallBtnPressed(pspTag)
            } else {
                AnalyticsEventTelemedChatJoinCallBtnPressed()
            }
    }

    /**
     * The Terms events end their names map with a trailing comma, which changes nothing.
     */
    class AnalyticsEventTermsLinkPressed : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.TERMS_TERMSLINK_PRESSED
        ),
    )

    class AnalyticsEventTermsModalAccepted : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.TERMS_TERMSMODAL_ACCEPTED
        ),
    )

    class AnalyticsEventTermsModalClosed : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.TERMS_TERMSMODAL_CLOSED
        ),
    )

    class AnalyticsEventTermsModalScrollToEnd : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.TERMS_TERMSMODAL_SCROLLEDTOEND
        ),
    )

    /**
     * The flag becomes the text true or false under signingVoluntaryAgreement.
     */
    class AnalyticsEventTermsNextBtnPressed(
        signingVoluntaryAgreement: Boolean
    ) : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.TERMS_CONTINUEBTTN_PRESSED
        ),
        parameterMap = mapOf(
            "signingVoluntaryAgreement" to signingVoluntaryAgreement.toString()
        )
    )

    class AnalyticsEventTermsReturnBtnPressed : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.TERMS_RETURNBTTN_PRESSED
        ),
    )

    class AnalyticsEventWelcomeButtonPressed : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.WELCOME_BUTTON_PRESSED
        ),
    )

    class AnalyticsSettingsLogoutTapped : AnalyticsEvent(
        names = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.SETTINGS_LOGOUT_TAPPED
        ),
    )
}


// Serial name of the constant, or its name in lowerCamelCase when it has none
private fun MedPackReferralType?.findSerialNameValue(): String? {
    // A null receiver returns null at once. The callers then apply orEmpty, which turns a missing
    // referral type into an empty value.
    if (this == null) return null
    // Scans the enum's declared fields, keeping only enum constants. Each is paired with the
    // result of findSerialNameValue on its annotations, which resolves to the imported helper
    // because this function's receiver type does not match an annotation array. Pairs with a null
    // value are dropped, and the first one whose field name equals this.name supplies the text.
    // When no constant matches, the elvis falls back to snakeToLowerCamelCase of the name. The
    // reflection runs again on every call.
    return MedPackReferralType::class.java.declaredFields.filter { it.isEnumConstant }
        .map { it.declaredAnnotations.findSerialNameValue() to it.name }
        .mapNotNull { p -> p.first?.let { p.first to p.second } }.firstOrNull { it.second == this.name }
        ?.let { it.first } ?: this.name.snakeToLowerCamelCase()
}
