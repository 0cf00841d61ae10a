/*
 * Builds Cicerone screens for the medical-card flow. FragmentScreen entries open inside the
 * hosting navigator's container. ActivityScreen entries build an Intent from the context supplied
 * when the screen is opened. Chat screens wrap the consultation event in a ChatSource whose id is
 * the event id as text. The active and completed variants differ only in chat type and in the
 * active one's intent flags.
 */
package ru.briratec.superapp.ui.medcard

import android.content.Intent

import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.briratec.superapp.domain.chat.model.AdditionalChatInfo
import ru.briratec.superapp.domain.chat.model.ChatSource
import ru.briratec.superapp.domain.chat.model.ChatType
import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.ui.chat.ChatDialogActivity
import ru.briratec.superapp.ui.consultation.consultationdate.ui.appointmentflow.DoctorAppointmentFlowActivity
import ru.briratec.superapp.ui.consultation.navigation.OnlineScreens
import ru.briratec.superapp.ui.consultation.selecteddoctor.model.ConsultationEventData
import ru.briratec.superapp.ui.medcard.medcardscreen.MedcardFragment
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.medicalreport.PastReportItemFragment
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.medicalreport.model.ReportItemUi

object MedcardScreens {

    /**
     * Keyed by MedcardFragment.TAG, so that tag identifies the screen in the navigator.
     */
    fun MedcardScreen(attributes: RequestAttributes) = FragmentScreen(MedcardFragment.TAG) {
        MedcardFragment.newInstance(attributes)
    }

    fun ChatActiveScreen(consultationEventData: ConsultationEventData) = ActivityScreen {
        ChatDialogActivity.newIntent(
            it,
            ChatSource(
                id = consultationEventData.eventId.toString(),
                chatType = ChatType.ONLINE_CONSULTATION,
                additionalChatInfo = AdditionalChatInfo(consultationEventData = consultationEventData)
            )
        ).apply {
            // CLEAR_TOP closes activities above an existing ChatDialogActivity in its task instead
            // of stacking a second one, and NEW_TASK lets the intent start from a non-activity
            // context.
            this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        }
    }

    /**
     * Same ChatSource as ChatActiveScreen but marked completed and left with default flags; for
     * example, event id 42 gives chat id "42".
     */
    fun ChatHistoryScreen(consultationEventData: ConsultationEventData) = ActivityScreen {
        ChatDialogActivity.newIntent(
            it,
            ChatSource(
                id = consultationEventData.eventId.toString(),
                chatType = ChatType.ONLINE_CONSULTATION_COMPLETED,
                additionalChatInfo = AdditionalChatInfo(consultationEventData = consultationEventData)
            )
        )
    }

    /**
     * No screen key is passed, so the library's default key is used.
     */
    fun PastReportItemScreen(title: String, reportItems: List<ReportItemUi>) = FragmentScreen {
        PastReportItemFragment.newInstance(title, reportItems)
    }

    /**
     * Starts the appointment flow as a separate activity, with the attributes, consultation type
     * and doctor id packed into Params.
     */
    fun AppointmentScreen(
        attributes: RequestAttributes,
        consultationType: ConsultationType,
        doctorId: Int
    ) = ActivityScreen {
        DoctorAppointmentFlowActivity.newIntent(
            context = it,
            params = DoctorAppointmentFlowActivity.Params(
                attributes = attributes,
                consultationType = consultationType,
                doctorId = doctorId
            )
        )
    }

    /**
     * Delegates to OnlineScreens, so this flow opens the same chat screen as the online
     * consultation flow.
     */
    fun ChatScreen(consultationEventData: ConsultationEventData) =
        OnlineScreens.ChatScreen(consultationEventData)
}
