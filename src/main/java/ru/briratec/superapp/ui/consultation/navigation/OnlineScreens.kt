/*
 * Builds Cicerone screens for the online consultation path. Speciality selection, doctor choice,
 * date choice, payment and booking success open as fragments, while chat, call preview and the
 * call itself open as activities. Each function captures its arguments and defers creating the
 * fragment or intent until the router opens the screen, and ActivityScreen lambdas receive the
 * Context as it. The speciality and doctor screens fix the flow type to
 * ConsultationFlowType.ONLINE. An optional pspTag can be given to the doctor, date and payment
 * screens.
 */
package ru.briratec.superapp.ui.consultation.navigation

import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.briratec.app.analytics.eventtypes.ScreenType
import ru.briratec.superapp.domain.appointment.model.AppointmentInfo
import ru.briratec.superapp.domain.call.model.ConferenceCallSettings
import ru.briratec.superapp.domain.chat.model.AdditionalChatInfo
import ru.briratec.superapp.domain.chat.model.ChatSource
import ru.briratec.superapp.domain.chat.model.ChatType
import ru.briratec.superapp.domain.consultation.doctorspeciality.model.DoctorSpeciality
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.ui.chat.ChatDialogActivity
import ru.briratec.superapp.ui.consultation.consultation.SelectSpecialityFragment
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.choosedoctor.ChooseDoctorFragment
import ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.DoctorConsultationDateFragment
import ru.briratec.superapp.ui.consultation.consultationdate.ui.onlinepayment.OnlineConsultationPaymentFragment
import ru.briratec.superapp.ui.consultation.consultationdate.ui.successfragment.BookingConsultationSuccessFragment
import ru.briratec.superapp.ui.consultation.model.ConsultationFlowType
import ru.briratec.superapp.ui.consultation.selecteddoctor.model.ConsultationEventData
import ru.briratec.superapp.ui.videocall.call.CallActivity
import ru.briratec.superapp.ui.videocall.callpreview.CallPreviewActivity

object OnlineScreens {

    fun SelectSpecialityScreen(
        attributes: RequestAttributes,
        analyticsScreenType: ScreenType? = null
    ) = FragmentScreen(SelectSpecialityFragment.TAG) {
        // The flow is always ONLINE here; analyticsScreenType defaults to null and is forwarded as
        // is.
        SelectSpecialityFragment.newInstance(
            attributes = attributes,
            type = ConsultationFlowType.ONLINE,
            analyticsScreenType = analyticsScreenType
        )
    }

    /**
     * The chat is identified by the event id converted to a string. The full event data rides
     * along as additional chat info, and the chat type is set to ONLINE_CONSULTATION.
     */
    fun ChatScreen(consultationEventData: ConsultationEventData) =
        ActivityScreen {
            ChatDialogActivity.newIntent(
                it,
                chatSource = ChatSource(
                    id = consultationEventData.eventId.toString(),
                    additionalChatInfo = AdditionalChatInfo(
                        consultationEventData = consultationEventData
                    ),
                    chatType = ChatType.ONLINE_CONSULTATION
                ),
            )
        }

    fun ChooseDoctorOnlineScreen(
        attributes: RequestAttributes,
        doctorSpecialty: DoctorSpeciality?,
        pspTag: String?= null
    ) = FragmentScreen(ChooseDoctorFragment.TAG) {
        // A null speciality becomes DoctorSpeciality.all(). The flow type and pspTag are passed
        // positionally, so their order must match newInstance.
        ChooseDoctorFragment.newInstance(
            attributes,
            ConsultationFlowType.ONLINE,
            doctorSpecialty ?: DoctorSpeciality.all(),
            pspTag
        )
    }

    /**
     * consultationEventData may be null here, unlike in the first CallPreviewScreen overload; the
     * video and incoming-call flags go straight into the intent.
     */
    fun ConsultationCallScreen(
        conferenceCallSettings: ConferenceCallSettings,
        consultationEventData: ConsultationEventData?,
        isVideoEnabled: Boolean,
        isIncomingCall: Boolean
    ) = ActivityScreen {
        CallActivity.newIntent(
            context = it,
            conferenceCallSettings = conferenceCallSettings,
            consultationEventData = consultationEventData,
            isVideoEnabled = isVideoEnabled,
            isIncomingCall = isIncomingCall,
        )
    }

    /**
     * This is the first of three CallPreviewScreen overloads, which differ only in how the call is
     * identified: by full event data, by a dialog id String or by an event id Int. Since String
     * and Int are distinct types, overload resolution is unambiguous.
     */
    fun CallPreviewScreen(
        consultationEventData: ConsultationEventData,
        isIncomingCall: Boolean
    ) = ActivityScreen {
        CallPreviewActivity.newIntent(
            context = it,
            consultationEventData = consultationEventData,
            isIncomingCall = isIncomingCall
        )
    }

    /**
     * Identifies the call preview by a chat dialog id instead of event data.
     */
    fun CallPreviewScreen(dialogId: String, isIncomingCall: Boolean) = ActivityScreen {
        CallPreviewActivity.newIntent(
            context = it,
            dialogId = dialogId,
            isIncomingCall = isIncomingCall
        )
    }

    /**
     * Identifies the call preview by a numeric event id; isIncomingCall is forwarded the same way
     * as in the other overloads.
     */
    fun CallPreviewScreen(eventId: Int, isIncomingCall: Boolean) = ActivityScreen{
        CallPreviewActivity.newIntent(
            context = it,
            eventId = eventId,
            isIncomingCall = isIncomingCall
        )
    }

    /**
     * pspTag defaults to null and hasMedicalConcierge to false. No screen key is given, unlike the
     * speciality and doctor screens, which use their fragment's TAG.
     */
    fun DoctorConsultationOnlineDateScreen(
        attributes: RequestAttributes,
        doctorId: Int,
        pspTag: String?= null,
        hasMedicalConcierge: Boolean= false
    )= FragmentScreen {
            DoctorConsultationDateFragment.newInstance(
                attributes = attributes,
                doctorId = doctorId,
                pspTag = pspTag,
                hasMedicalConcierge = hasMedicalConcierge,
            )
    }
    /**
     * The nullable pspTag is the only value handed to the payment fragment.
     */
    fun OnlineConsultationPaymentScreen(pspTag: String?) =
        FragmentScreen {
            OnlineConsultationPaymentFragment.newInstance(pspTag)
        }

    /**
     * Opens the booking result for the given AppointmentInfo; like the payment screen, it passes
     * no key.
     */
    fun BookingSuccessScreen(appointmentInfo: AppointmentInfo) =
            FragmentScreen {
                BookingConsultationSuccessFragment.newInstance(appointmentInfo)
            }
}
