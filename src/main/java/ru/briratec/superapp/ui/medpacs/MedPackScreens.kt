/*
 * Builds Cicerone navigation screens for the medical package section, each function returning a
 * FragmentScreen or an ActivityScreen that a router runs later. FragmentScreen entries pair a
 * fixed TAG key with a lambda that creates the fragment only when navigation happens.
 * ActivityScreen entries receive a Context at that moment and turn the captured arguments into an
 * Intent. Most chat routes end in ChatDialogActivity and differ only in the ChatType and optional
 * AdditionalChatInfo put into the ChatSource. No state is kept between calls, so screens can be
 * built in any order.
 */
package ru.briratec.superapp.ui.medpacs

import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen

import java.time.LocalDate

import ru.briratec.app.analytics.eventtypes.ScreenType
import ru.briratec.superapp.custompsp.presentation.freeconsultations.ConsultationActivity
import ru.briratec.superapp.domain.chat.model.AdditionalChatInfo
import ru.briratec.superapp.domain.chat.model.ChatSource
import ru.briratec.superapp.domain.chat.model.ChatType
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.domain.pdfviewer.PdfFileLocationDescriptor
import ru.briratec.superapp.domain.psp.model.ConsultationScreenType
import ru.briratec.superapp.ui.chat.ChatDialogActivity
import ru.briratec.superapp.ui.guaranteeletter.GuaranteeLetterActivity
import ru.briratec.superapp.ui.medcard.medicaleventscreen.MedicalEventActivity
import ru.briratec.superapp.ui.medpacs.model.DentistryAppointmentUi
import ru.briratec.superapp.ui.medpacs.model.DrugInsurance
import ru.briratec.superapp.ui.medpacs.model.MedPack
import ru.briratec.superapp.ui.medpacs.model.ReferralDetailsChatData
import ru.briratec.superapp.ui.medpacs.plannedhospitalization.PlannedHospitalizationFragment
import ru.briratec.superapp.ui.pdfviewer.PdfViewerActivity
import ru.briratec.superapp.ui.webview.WebViewActivity

object MedPackScreens {

    /**
     * The key is the fragment's TAG constant, so the router identifies this screen by class and
     * not by the MedPack passed in; two different packs give screens with the same key.
     */
    fun openMedPacksOnboarding(medPack: MedPack) = FragmentScreen(
        key = MedPackOnboardingFragment.TAG,
        fragmentCreator = { MedPackOnboardingFragment.newInstance(medPack) },
    )

    fun openMedPackInfo(medPack: MedPack) = FragmentScreen(
        key = MedPackFragment.TAG,
        fragmentCreator = { MedPackFragment.newInstance(medPack) },
    )

    fun openAboutMedPackage(medPack: MedPack) = ActivityScreen {
        MedPackAboutActivity.newInstance(it, medPackData = medPack)
    }

    /**
     * Opens the therapist chat for a policy with no dialog id; openMedPackChat below uses the same
     * ChatType but also sets chatDialogId.
     */
    fun openDoctorChat(policyNumber: String) = ActivityScreen {
        ChatDialogActivity.newIntent(
            context = it,
            chatSource = ChatSource(
                id = policyNumber,
                chatType = ChatType.MED_PACKAGE_THERAPIST
            ),
        )
    }

    fun openConciergeChat(policyNumber: String) = ActivityScreen {
        ChatDialogActivity.newIntent(
            context = it,
            chatSource = ChatSource(
                id = policyNumber,
                chatType = ChatType.MED_PACKAGE_MEDICAL_CONCIERGE,
            ),
        )
    }
    fun openPediatristChat(policyNumber: String) = ActivityScreen {
        ChatDialogActivity.newIntent(
            context = it,
            chatSource = ChatSource(
                id = policyNumber,
                chatType = ChatType.WITH_MED_PACKAGE_PEDIATRIST,
            ),
        )
    }

    fun openMedPackChat(policyNumber: String, chatDialogId: String) = ActivityScreen {
        ChatDialogActivity.newIntent(
            context = it,
            chatSource = ChatSource(
                id = policyNumber,
                chatType = ChatType.MED_PACKAGE_THERAPIST,
                chatDialogId = chatDialogId
            ),
        )
    }

    /**
     * Passes the three identifiers to GuaranteeLetterActivity.newIntent unchanged; referralType
     * stays a raw String here.
     */
    fun openSelfAppointmentProcess(
        policyNumber: String,
        referralId: String,
        referralType: String
    ) = ActivityScreen {
        GuaranteeLetterActivity.newIntent(
            context = it,
            policyNumber = policyNumber,
            referralId = referralId,
            referralType = referralType
        )
    }

    /**
     * Maps the referral data onto AdditionalChatInfo field by field: givenBy becomes doctorFio and
     * speciality becomes doctorSpeciality, while the plan date, time and address texts keep their
     * names; the policy number becomes the chat id.
     */
    fun openReferralDetailsChat(data: ReferralDetailsChatData) = ActivityScreen {
        ChatDialogActivity.newIntent(
            context = it,
            chatSource = ChatSource(
                id = data.policyNumber,
                chatType = ChatType.MED_PACKAGE_MEDICAL_CONCIERGE_FOR_REFERRAL_APPOINTMENT,
                additionalChatInfo = AdditionalChatInfo(
                    doctorFio = data.givenBy,
                    doctorSpeciality = data.speciality,
                    referralId = data.referralId,
                    appointmentPlanDateText = data.appointmentPlanDateText,
                    appointmentPlanTimeText = data.appointmentPlanTimeText,
                    appointmentPlanAddressText = data.appointmentPlanAddressText
                )
            ),
        )
    }

    /**
     * Activity route for drug insurance; openDrugInsuranceInfo below builds a fragment screen from
     * the same policy number.
     */
    fun openDrugInsurance(policyNumber: String) = ActivityScreen {
        DrugInsuranceActivity.newIntent(
            context = it,
            policyNumber = policyNumber,
        )
    }

    fun openDrugInsuranceInfo(policyNumber: String) = FragmentScreen(
        key = DrugInsuranceFragment.TAG,
        fragmentCreator = { DrugInsuranceFragment.newInstance(policyNumber) },
    )

    /**
     * Takes the whole DrugInsurance object instead of a policy number, unlike the two routes
     * above.
     */
    fun openDrugInsuranceChat(insurance: DrugInsurance) = FragmentScreen(
        key = DrugInsuranceChatFragment.TAG,
        fragmentCreator = { DrugInsuranceChatFragment.newInstance(insurance) },
    )

    /**
     * Reuses the consultation flow with the pack's request attributes, a fixed online
     * speciality-selection screen type and MEDPACKS as the analytics screen type.
     */
    fun openChooseDoctorSpeciality(medPack: MedPack) = ActivityScreen {
        ConsultationActivity.newIntent(
            context = it,
            attributes = medPack.attributes,
            screenType = ConsultationScreenType.SELECT_DOCTOR_SPECIALITY_ONLINE,
            analyticsScreenType = ScreenType.MEDPACKS
        )
    }

    /**
     * Packs attributes, eventId and title into MedicalEventData positionally, so their order must
     * match that constructor's parameters.
     */
    fun medicalEventScreen(
        attributes: RequestAttributes,
        eventId: Int,
        title: String
    ) = ActivityScreen {
        MedicalEventActivity.newIntent(
            context = it,
            medicalEvent = MedicalEventActivity.MedicalEventData(attributes, eventId, title),
        )
    }

    /**
     * Two routes for a referral resource: this one loads the link in a web view, the next opens a
     * PDF from a file location descriptor; both take a display title.
     */
    fun openReferralResourceUriFromWebView(
        link: String,
        title: String
    ) = ActivityScreen {
        WebViewActivity.newIntent(
            context = it,
            link = link,
            title = title
        )
    }

    fun openReferralResourceUriFromPdfViewer(
        pdfSource: PdfFileLocationDescriptor,
        title: String
    ) = ActivityScreen {
        PdfViewerActivity.newInstance(
            context = it,
            title = title,
            pdfSource = pdfSource,
        )
    }

    /**
     * toolbarBackgroundColor is handed on as a String named toolbarColor; nothing parses it here,
     * so its format is whatever the fragment expects.
     */
    fun openDentistryAppointmentView(
        policyNumber: String,
        expirationDate: LocalDate,
        toolbarBackgroundColor: String
    ) = FragmentScreen(
        key = DentistryAppointmentFragment.TAG,
        fragmentCreator = {
            DentistryAppointmentFragment.newInstance(
                policyNumber = policyNumber,
                expirationDate = expirationDate,
                toolbarColor = toolbarBackgroundColor
            )
        }
    )

    /**
     * Only the policy number and the given appointmentText reach the chat; no other field of
     * dentistryAppointmentUi is read here.
     */
    fun openChatActivityDentistryAppointment(
        dentistryAppointmentUi: DentistryAppointmentUi,
        appointmentText: String
    ) =  ActivityScreen {
        ChatDialogActivity.newIntent(
            context = it,
            chatSource = ChatSource(
                id = dentistryAppointmentUi.policyNumber,
                chatType = ChatType.MED_PACKAGE_MEDICAL_CONCIERGE_FOR_DOCTOR_APPOINTMENT_DENTISTRY,
                additionalChatInfo = AdditionalChatInfo(
                    appointmentText = appointmentText
                )
            ),
        )
    }

    fun openPlannedHospitalization(policyNumber: String) = FragmentScreen(
        key = PlannedHospitalizationFragment.TAG,
        fragmentCreator = { PlannedHospitalizationFragment.newInstance(policyNumber) },
    )
}
