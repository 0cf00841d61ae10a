package ru.briratec.app.analytics

import ru.briratec.app.analytics.AnalyticsSystemType.YANDEXMETRICA
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName.*

sealed class AnalyticsEvent(
    val eventType: Map<AnalyticsSystemType, YaMetricaEventName>,
    val screenType: AnalyticsScreenType? = null,
    val params: Map<String, String?>? = null
) {

    // Each event maps analytics systems to the event name sent to them, and only YANDEXMETRICA is
    // mapped here. None of the subclasses in this file set screenType, so it stays null for all of
    // them. The three self-diagnosis events share the "pspTag" key.
    class AnalyticsEventSelfDiagnosisTestFinished(pspTag: String) :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to PSP_SELF_DIAGNOSIS_TEST_FINISHED
            ),
            params = mapOf("pspTag" to pspTag)
        )

    class AnalyticsEventSelfDiagnosisTestOnboardingViewed(pspTag: String) :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to PSP_SELF_DIAGNOSIS_TEST_ONBORDING_VIEWED
            ),
            params = mapOf("pspTag" to pspTag)
        )

    class AnalyticsEventSelfDiagnosisTestsEntryBlockClicked(pspTag: String) :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to PSP_SELF_DIAGNOSIS_TEST_TAPPED
            ),
            params = mapOf("pspTag" to pspTag)
        )

    // This key is snake_case while the other events use camelCase keys. Renaming it changes the
    // parameter name that gets reported.
    class AnalyticsEventSendGuaranteeLetterAgain(medpackageReferralType: String) :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to MEDPACKS_GUARANTEE_LETTER_AGAIN
            ),
            params = mapOf("medpackages_referral_type" to medpackageReferralType)
        )

    // Events without arguments leave params at its default of null rather than an empty map, so
    // consumers must handle a null params map.
    class AnalyticsEventSendGuaranteeLetterToClinic() :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to MEDPACKS_GUARANTEE_LETTER_SEND_LETTER
            )
        )

    class AnalyticsEventSessionStart() :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to SESSION_START
            )
        )

    class AnalyticsEventStartFromPush() :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to START_FROMPUSH
            )
        )

    class AnalyticsEventSupportPcTapped() :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to SUPPORT_PC_TAPPED
            )
        )

    class AnalyticsEventSupportReturnPcTapped() :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to SUPPORT_RETURN_PC_TAPPED
            )
        )

    class AnalyticsEventSupportTopicChoosed(topic: String) :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to SUPPORT_TOPIC_CHOOSED
            ),
            params = mapOf("topic" to topic)
        )

    class AnalyticsEventTelemedAppointmentCancelBtnPressed() :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to TELEMEDAPPOINTMENT_CANCELBTTN_PRESSED
            )
        )

    class AnalyticsEventTelemedAppointmentModalCancelClosed() :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to TELEMEDAPPOINTMENT_MODALCANCEL_CLOSED
            )
        )

    // appointmentId is sent under the key "appointmentNumber" as a decimal string, e.g. 42 becomes
    // "42". The key name, not the constructor parameter name, is what appears in the analytics
    // system.
    class AnalyticsEventTelemedAppointmentModalCancelConfirm(
        doctorName: String,
        appointmentId: Int
    ) :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to TELEMEDAPPOINTMENT_MODALCANCEL_CONFIRM
            ),
            params = mapOf(
                "appointmentNumber" to appointmentId.toString(),
                "doctorName" to doctorName
            )
        )

    class AnalyticsEventTelemedAppointmentModalCancelReturn() :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to TELEMEDAPPOINTMENT_MODALCANCEL_RETURN
            )
        )

    // Reasons are joined into one string with ", ", so ["a", "b"] is sent as "a, b". A reason that
    // itself contains ", " cannot be split back apart after joining.
    class AnalyticsEventTelemedAppointmentModalReasonCheck(reasons: List<String>) :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to TELEMEDAPPOINTMENT_MODALREASON_CHECK
            ),
            params = mapOf("checkboxReasons" to reasons.joinToString(", ") { it })
        )

    class AnalyticsEventTelemedAppointmentModalReasonClosed() :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to TELEMEDAPPOINTMENT_MODALREASON_CLOSED
            )
        )

    class AnalyticsEventTelemedAppointmentModalReasonSend() :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to TELEMEDAPPOINTMENT_MODALREASON_SEND
            )
        )

    class AnalyticsEventTelemedAppointmentOpenChatBtnPressed() :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to TELEMEDAPPOINTMENT_OPENCHATBTTN_PRESSED
            )
        )

    class AnalyticsEventTelemedAppointmentReturnBtnPressed() :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to TELEMEDAPPOINTMENT_RETURNBTTN_PRESSED
            )
        )

    // Count and size are Int values sent as decimal strings, e.g. fileCount 3 and size 2048 become
    // "3" and "2048". Because they are Int, sizes cannot exceed Int.MAX_VALUE.
    class AnalyticsEventTelemedChatAddAttachmentAddFile(fileCount: Int, size: Int) :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to TELEMEDCHAT_ADDATTACHMENT_ADDFILE
            ),
            params = mapOf(
                "telemedAttachmentFileCount" to fileCount.toString(),
                "telemedAttachmentFileSize" to size.toString()
            )
        )

    class AnalyticsEventTelemedChatAddAttachmentChoosePhoto(
        photoCount: Int,
        size: Int
    ) :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to TELEMEDCHAT_ADDATTACHMENT_CHOOSEPHOTO
            ),
            params = mapOf(
                "telemedAttachmentPhotoCount" to photoCount.toString(),
                "telemedAttachmentPhotoSize" to size.toString()
            )
        )

    class AnalyticsEventTelemedChatAddAttachmentClosed() :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to TELEMEDCHAT_ADDATTACHMENT_CLOSED
            )
        )

    class AnalyticsEventTelemedChatAddAttachmentPhotoReady() :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to TELEMEDCHAT_ADDATTACHMENT_PHOTOREADY
            )
        )

    class AnalyticsEventTelemedChatAddAttachmentPressed() :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to TELEMEDCHAT_ADDATTACHMENT_PRESSED
            )
        )

    class AnalyticsEventTelemedChatAddAttachmentRetakePhoto() :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to TELEMEDCHAT_ADDATTACHMENT_RETAKEPHOTO
            )
        )

    class AnalyticsEventTelemedChatAddAttachmentSend() :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to TELEMEDCHAT_ADDATTACHMENT_SEND
            )
        )

    // This event uses the same parameter keys as
    // AnalyticsEventTelemedChatAddAttachmentChoosePhoto, so a taken photo and a chosen one can be
    // told apart only by the event name.
    class AnalyticsEventTelemedChatAddAttachmentTakePhoto(
        photoCount: Int,
        size: Int
    ) :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to TELEMEDCHAT_ADDATTACHMENT_TAKEPHOTO
            ),
            params = mapOf(
                "telemedAttachmentPhotoCount" to photoCount.toString(),
                "telemedAttachmentPhotoSize" to size.toString()
            )
        )

    class AnalyticsEventTelemedChatAddAttachmentUsePhoto() :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to TELEMEDCHAT_ADDATTACHMENT_USEPHOTO
            )
        )

    class AnalyticsEventTelemedChatJoinCallBtnPressed() :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to TELEMEDCHAT_JOINCALLBTTN_PRESSED
            )
        )

    class AnalyticsEventTelemedChatMessageReceived() :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to TELEMEDCHAT_MESSAGE_RECEIVED
            )
        )

    class AnalyticsEventTelemedChatReturnBtnPressed() :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to TELEMEDCHAT_RETURNBTTN_PRESSED
            )
        )

    class AnalyticsEventTelemedChatSendBtnPressed() :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to TELEMEDCHAT_SENDBUTTON_PRESSED
            )
        )

    class AnalyticsEventTelemedPaymentModalErrorClosed() :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to TELEMEDPAYMENT_MODALERROR_CLOSED
            )
        )

    class AnalyticsEventTelemedPaymentModalErrorRetry() :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to TELEMEDPAYMENT_MODALERROR_RETRY
            )
        )

    // The parameter is nullable and the map allows null values, so when errorPayment is null the
    // "errorPayment" key is still present, with a null value, rather than being left out.
    class AnalyticsEventTelemedPaymentModalErrorShown(errorPayment: String?) :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to TELEMEDPAYMENT_MODALERROR_SHOWN
            ),
            params = mapOf("errorPayment" to errorPayment)
        )

    class AnalyticsEventTelemedPaymentModalSuccessCancel() :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to TELEMEDPAYMENT_MODALSUCCESS_CANCEL
            )
        )

    class AnalyticsEventTelemedPaymentModalSuccessClosed() :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to TELEMEDPAYMENT_MODALSUCCESS_CLOSED
            )
        )

    class AnalyticsEventTelemedPaymentModalSuccessOk() :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to TELEMEDPAYMENT_MODALSUCCESS_OK
            )
        )

    // The keys and value formatting match AnalyticsEventTelemedAppointmentModalCancelConfirm, so
    // the same appointment reports the same "appointmentNumber" and "doctorName" in both events.
    // The property type is read-only Map, so callers see it as read-only even though a mutable map
    // is built here.
    class AnalyticsEventTelemedPaymentModalSuccessShown(
        doctorName: String,
        appointmentId: Int
    ) :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to TELEMEDPAYMENT_MODALSUCCESS_SHOWN
            ),
            params = mutableMapOf(
                "appointmentNumber" to appointmentId.toString(),
                "doctorName" to doctorName
            )
        )

    class AnalyticsEventTelemedPaymentPaymentBtnPressed() :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to TELEMEDPAYMENT_PAYBTTN_PRESSED
            )
        )

    class AnalyticsEventTelemedPaymentReturnBtnPressed() :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to TELEMEDPAYMENT_RETURNBTTN_PRESSED
            )
        )

    class AnalyticsEventTermsAcceptToggleOn() :
        AnalyticsEvent(
            eventType = mapOf(
                YANDEXMETRICA to TERMS_ACCEPTTOGGLE_ON
            )
        )
}
