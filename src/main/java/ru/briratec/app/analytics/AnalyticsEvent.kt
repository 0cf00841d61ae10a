package ru.briratec.app.analytics

import ru.briratec.app.analytics.AnalyticsSystemType.YANDEXMETRICA
import ru.briratec.app.analytics.eventtypes.AnalyticsLoginType
import ru.briratec.app.analytics.eventtypes.TelemedCallType
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName.*

sealed class AnalyticsEvent(
    val names: Map<AnalyticsSystemType, EventName>,
    val analyticTypeList: List<AnalyticsSystemType> = AnalyticsSystemType.all(),
    val parameterMap: Map<String, String> = mapOf()
) {

    // Builds a multi-line description in three sections: names per system, the systems list, then
    // the parameters. Each item sits on its own tab-indented line.
    override fun toString(): String {
        val newLine = System.lineSeparator()

        var message = "Event names for different systems:$newLine"
        // Lines follow the iteration order of names, and each key and value is printed through its
        // own toString.
        message += names.map { "\t${it.key}: ${it.value}" }.joinToString(newLine)
        // joinToString adds no separator after its last item, so each section is closed here by
        // hand before the next heading.
        message += newLine
        message += "Analytics list for this event:$newLine"
        message += analyticTypeList.joinToString(newLine) { "\t$it" }
        message += newLine
        message += "Event data:$newLine"
        val dataList = parameterMap.map { "\t${it.key}: ${it.value}" }.joinToString(newLine)
        // Joining an empty parameterMap gives an empty string, so only an event with no parameters
        // gets the placeholder. Any real entry is at least "\tkey: value" and never blank.
        message += if (dataList.isBlank()) "\tno data in this event" else dataList
        message += newLine

        return message
    }


    // Events like this pass only names, so analyticTypeList defaults to AnalyticsSystemType.all()
    // and parameterMap is empty. The names map holds a YANDEXMETRICA entry only.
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

    // Both values are sent as text. For example, stars 4 and bads ["sound", "video"] give
    // ratingStars "4" and whatDidNotLike "sound, video". An empty bads list still sends
    // whatDidNotLike, as an empty string.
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

    // Uses the same parameter keys as AnalyticsEventAuthLoginFailed, so both outcomes carry
    // loginType and loginTryNumber in one shape. tryNumber goes out as its decimal text, e.g. 2
    // becomes "2".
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
    // Keep these keys identical to AnalyticsEventAuthLoginSuccess so both outcomes keep the same
    // parameter shape.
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

    // The only parameter is the call type, taken from TelemedCallType.toAnalyticsName().
    class AnalyticsEventCallStarted(type: TelemedCallType):
        AnalyticsEvent(
            names = mapOf(
                YANDEXMETRICA to CALL_CALL_STARTED
            ),
            parameterMap = mapOf(
                "callType" to type.toAnalyticsName()
            )
        )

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

}
