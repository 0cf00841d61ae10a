/*
 * Collects the Cicerone navigation targets of the medical event flow, each built from the event
 * data its screen needs. Fragment targets are keyed by the fragment's TAG, and activity targets
 * build an intent from the context passed in. In both cases the screen keeps the lambda holding
 * the newInstance or newIntent call and runs it only when navigation creates the screen. Future
 * and past events, RMS events and booking cancellation each get their own target.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen

import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.briratec.superapp.domain.appointment.model.AppointmentInfo
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.domain.medcard.model.ActiveMedicalEventDetails
import ru.briratec.superapp.domain.medcard.model.MedicalEvent
import ru.briratec.superapp.domain.medpacs.model.RmsMedicalEventInfo
import ru.briratec.superapp.ui.consultation.cancelbooking.CancelBookingFragment
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.future.FutureAnalysisFragment
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.future.FutureOfflineFragment
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.future.FutureOnlineFragment
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.future.FutureRmsEventFragment
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.analysis.PastAnalysisFragment
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.diagnostic.DiagnosticFragment
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.medicalreport.PastReportFragment
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.rms.PastRmsFragment
import ru.briratec.superapp.ui.medcard.rms_medical_event.RmsMedicalEventActivity

object MedicalEventScreens {

    /**
     * Packs the request attributes, event id and title into MedicalEventData for
     * MedicalEventActivity; a caller without a title passes an empty string.
     */
    fun medicalEventScreen(
        attributes: RequestAttributes,
        eventId: Int,
        title: String = ""
    ): ActivityScreen =
        ActivityScreen {
            MedicalEventActivity.newIntent(
                context = it,
                medicalEvent = MedicalEventActivity.MedicalEventData(
                    attributes = attributes,
                    eventId = eventId,
                    title = title
                )
            )
        }

    /**
     * Offline future events take a MedicalEvent, while the online screen below needs the fuller
     * ActiveMedicalEventDetails.
     */
    fun FutureOfflineEventScreen(event: MedicalEvent) = FragmentScreen(FutureOfflineFragment.TAG) {
        FutureOfflineFragment.newInstance(event)
    }

    fun FutureOnlineEventScreen(event: ActiveMedicalEventDetails) = FragmentScreen(FutureOnlineFragment.TAG) {
        FutureOnlineFragment.newInstance(event)
    }

    /**
     * Cancelling a booking is routed through this object too, though its fragment comes from the
     * consultation package and takes AppointmentInfo.
     */
    fun CancelBookingEventScreen(appointmentInfo: AppointmentInfo) = FragmentScreen(CancelBookingFragment.TAG) {
        CancelBookingFragment.newInstance(appointmentInfo)
    }

    fun FutureAnalysisEventScreen(event: MedicalEvent) = FragmentScreen(FutureAnalysisFragment.TAG) {
        FutureAnalysisFragment.newInstance(event)
    }

    /**
     * Past consultations open PastReportFragment, so this screen's key is that fragment's TAG.
     */
    fun PastConsultationEventScreen(event: MedicalEvent) = FragmentScreen(PastReportFragment.TAG) {
        PastReportFragment.newInstance(event)
    }

    fun PastAnalysisEventScreen(event: MedicalEvent) = FragmentScreen(PastAnalysisFragment.TAG) {
        PastAnalysisFragment.newInstance(event)
    }

    fun DiagnosticEventScreen(event: MedicalEvent) = FragmentScreen(DiagnosticFragment.TAG) {
        DiagnosticFragment.newInstance(event)
    }

    fun PastRmsEventScreen(rmsMedicalEventInfo: RmsMedicalEventInfo) = FragmentScreen(PastRmsFragment.TAG) {
        PastRmsFragment.newInstance(rmsMedicalEventInfo)
    }

    /**
     * A future RMS event needs the referral id along with the event info, unlike the past RMS
     * screen above.
     */
    fun FutureRmsEventScreen(
        rmsMedicalEventInfo: RmsMedicalEventInfo,
        referralId: String,
    ) = FragmentScreen(FutureRmsEventFragment.TAG) {
        FutureRmsEventFragment.newInstance(
            rmsMedicalEventInfo = rmsMedicalEventInfo,
            referralId = referralId,
        )
    }

    /**
     * Opens a separate activity from the referral id alone, whereas the two RMS targets above are
     * fragments fed with RmsMedicalEventInfo.
     */
    fun RmsMedicalEventScreen(referralId: String) = ActivityScreen {
        RmsMedicalEventActivity.newIntent(
            context = it,
            referralId = referralId
        )
    }
}
