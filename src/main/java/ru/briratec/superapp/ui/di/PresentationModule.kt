/*
 * Declares the Koin modules that build the app's presentation objects: screen view models, a
 * navigation holder and a ContentResolver. Each definition lambda runs when it is resolved. It
 * pulls services with get() and takes screen-specific values from the parameters the caller
 * supplies, which Koin hands out by position. mainModule passes dependencies by constructor
 * parameter name, and featuresModule passes them by position with explicit get<Type>() calls.
 * pspModule uses plain factory definitions. PresentationModule gathers the five modules and loads
 * them into the running Koin context.
 */
package ru.briratec.superapp.ui.di

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import com.github.terrakok.cicerone.Cicerone
import com.melbevex.sdk.hardware.ICameraManager
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.briratec.superapp.ui.webview.WebViewViewModel
import ru.briratec.app.logs.LogsManager
import ru.briratec.superapp.custompsp.presentation.dashboard.courses.ArticleWebViewViewModel
import ru.briratec.superapp.domain.appointment.GetAppointmentAttributesDataUseCase
import ru.briratec.superapp.domain.appointment.GetCancelReasonsUseCase
import ru.briratec.superapp.domain.appointment.MakePaymentUseCase
import ru.briratec.superapp.domain.appprefs.AppPrefsDataSource
import ru.briratec.superapp.domain.appprefs.AppPrefsManager
import ru.briratec.superapp.domain.auth.CreateMfaChallengeUseCase
import ru.briratec.superapp.domain.auth.GetAndSaveUserUseCase
import ru.briratec.superapp.domain.auth.GetTokensUseCase
import ru.briratec.superapp.domain.auth.LoginEsiaUseCase
import ru.briratec.superapp.domain.auth.LoginPhoneUseCase
import ru.briratec.superapp.domain.auth.SubmitMfaUseCase
import ru.briratec.superapp.domain.auth.model.MfaChallengeParams
import ru.briratec.superapp.domain.call.GetVoxConferenceDataUseCase
import ru.briratec.superapp.domain.call.GetVoxLoginTokenUseCase
import ru.briratec.superapp.domain.call.GetVoxLoginUriUseCase
import ru.briratec.superapp.domain.call.PipManager
import ru.briratec.superapp.domain.call.model.ConferenceCallSettings
import ru.briratec.superapp.domain.chat.ChatSocketManager
import ru.briratec.superapp.domain.chat.DeleteChatMessageDraftUseCase
import ru.briratec.superapp.domain.chat.DownloadChatAttachmentFileUseCase
import ru.briratec.superapp.domain.chat.DownloadChatAttachmentImageUseCase
import ru.briratec.superapp.domain.chat.GetChatDialogIdUseCase
import ru.briratec.superapp.domain.chat.GetChatInfoUseCase
import ru.briratec.superapp.domain.chat.GetChatMessageDraftUseCase
import ru.briratec.superapp.domain.chat.SaveChatMessageDraftUseCase
import ru.briratec.superapp.domain.chat.SaveMessageToDatabaseUseCase
import ru.briratec.superapp.domain.chat.SendAttachmentUseCase
import ru.briratec.superapp.domain.chat.model.ChatSource
import ru.briratec.superapp.domain.chat.newmessage.usecase.GetNewMessageChangesUseCase
import ru.briratec.superapp.domain.choosedoctor.GetDoctorsListUseCase
import ru.briratec.superapp.domain.clinics.GetClinicDescriptionUseCase
import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.domain.configurationcontroller.GetAppVersionStatusUseCase
import ru.briratec.superapp.domain.configurationcontroller.GetDocumentsUseCase
import ru.briratec.superapp.domain.configurationcontroller.SaveDocumentsUseCase
import ru.briratec.superapp.domain.consultation.GetDoctorSpecialitiesUseCase
import ru.briratec.superapp.domain.consultationfinished.GetQualityCheckListUseCase
import ru.briratec.superapp.domain.consultationfinished.SendQualityCheckListUseCase
import ru.briratec.superapp.domain.dashboard.GetCheckupInfoUseCase
import ru.briratec.superapp.domain.download.DownloadMedCardProtocolUseCase
import ru.briratec.superapp.domain.download.GetMedCardProtocolUseCase
import ru.briratec.superapp.domain.esia.model.AuthData
import ru.briratec.superapp.domain.events.ObserveUpdatingEventsUseCase
import ru.briratec.superapp.domain.events.SendUpdatingEventUseCase
import ru.briratec.superapp.domain.featuretoggle.FeatureToggles
import ru.briratec.superapp.domain.featuretoggle.GetFeatureTogglesUseCase
import ru.briratec.superapp.domain.guaranteeletter.CancelGuaranteeLetterUseCase
import ru.briratec.superapp.domain.guaranteeletter.CancelPreorderUseCase
import ru.briratec.superapp.domain.guaranteeletter.CreateOfflineAppointmentUseCase
import ru.briratec.superapp.domain.guaranteeletter.GetAppointmentInfoUseCase
import ru.briratec.superapp.domain.guaranteeletter.GetClinicsUseCase
import ru.briratec.superapp.domain.guaranteeletter.GetGuaranteeLetterCancelReasonsUseCase
import ru.briratec.superapp.domain.guaranteeletter.GetGuaranteeLetterSuccessInfoUseCase
import ru.briratec.superapp.domain.guaranteeletter.GetPreorderCancelReasonsUseCase
import ru.briratec.superapp.domain.guaranteeletter.GetUserInitLocationUseCase
import ru.briratec.superapp.domain.guaranteeletter.UpdateOfflineAppointmentUseCase
import ru.briratec.superapp.domain.logs.GetLogsUseCase
import ru.briratec.superapp.domain.med.doctor.CancelDoctorAppointmentUseCase
import ru.briratec.superapp.domain.med.doctor.GetDoctorInfoUseCase
import ru.briratec.superapp.domain.med.doctor.GetDoctorScheduleByDateUseCase
import ru.briratec.superapp.domain.med.doctor.GetDoctorScheduleUseCase
import ru.briratec.superapp.domain.med.doctor.MakeDoctorAppointmentUseCase
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.domain.medcard.DownloadCalendarEventFileUseCase
import ru.briratec.superapp.domain.medcard.GetEventAppointmentInfoUseCase
import ru.briratec.superapp.domain.medcard.GetEventsListUseCase
import ru.briratec.superapp.domain.medcard.GetMedCardUseCase
import ru.briratec.superapp.domain.medcard.GetMedicalEventUseCase
import ru.briratec.superapp.domain.medcard.MarkAllMedicalEventsAsReadUseCase
import ru.briratec.superapp.domain.medcard.SetMedicalEventAsViewedUseCase
import ru.briratec.superapp.domain.medcard.manager.MedicalEventManager
import ru.briratec.superapp.domain.medpacs.ActivateMedPackUseCase
import ru.briratec.superapp.domain.medpacs.GetDrugsInsuranceUseCase
import ru.briratec.superapp.domain.medpacs.GetMedPackActiveReferralsUseCase
import ru.briratec.superapp.domain.medpacs.GetMedPackUserInfoUseCase
import ru.briratec.superapp.domain.medpacs.GetRmsMedicalEventUseCase
import ru.briratec.superapp.domain.medpacs.SendOnEmergencyCallUseCase
import ru.briratec.superapp.domain.medpacs.SendPlannedHospitalizationDataUseCase
import ru.briratec.superapp.domain.medpacs.SetReferralVisibilityUseCase
import ru.briratec.superapp.domain.medpacs.UpdateMedPackScreenStateUseCase
import ru.briratec.superapp.domain.pdfviewer.CreatePdfInputStreamUseCase
import ru.briratec.superapp.domain.pdfviewer.DownloadPdfAttachmentFileUseCase
import ru.briratec.superapp.domain.pdfviewer.PdfFileLocationDescriptor
import ru.briratec.superapp.domain.psp.model.PspInfo
import ru.briratec.superapp.domain.selectapi.CheckUrlHostedUseCase
import ru.briratec.superapp.domain.selectapi.GetSelectedApiUseCase
import ru.briratec.superapp.domain.selectapi.SelectApiUseCase
import ru.briratec.superapp.domain.session.SessionManager
import ru.briratec.superapp.domain.terms.GetTermsUseCase
import ru.briratec.superapp.domain.user.ChangeUserInfoUseCase
import ru.briratec.superapp.domain.user.GetUserFromDbUseCase
import ru.briratec.superapp.domain.user.GetUserInfoUseCase
import ru.briratec.superapp.domain.user.SaveToDbUserUseCase
import ru.briratec.superapp.domain.validation.ValidationUseCase
import ru.briratec.superapp.ui.MainViewModel
import ru.briratec.superapp.ui.activeconsultation.ActiveConsultationListViewModel
import ru.briratec.superapp.ui.auth.AuthFlowViewModel
import ru.briratec.superapp.ui.auth.agreements.AgreementsViewModel
import ru.briratec.superapp.ui.auth.blocking.UserLockViewModel
import ru.briratec.superapp.ui.auth.esia.EsiaViewModel
import ru.briratec.superapp.ui.auth.greeting.GreetingViewModel
import ru.briratec.superapp.ui.auth.login.LoginViewModel
import ru.briratec.superapp.ui.auth.otp.OtpViewModel
import ru.briratec.superapp.ui.auth.questionnaire.QuestionnaireViewModel
import ru.briratec.superapp.ui.chat.ChatDialogViewModel
import ru.briratec.superapp.ui.chat.ui.FullScreenImageViewModel
import ru.briratec.superapp.ui.chat.utils.ConnectivityManagerHelper
import ru.briratec.superapp.ui.chats.chatsscreen.ChatsViewModel
import ru.briratec.superapp.ui.checkup.CheckupViewModel
import ru.briratec.superapp.ui.common.analytics.TapOnPspEventManager
import ru.briratec.superapp.ui.consultation.cancelbooking.CancelBookingViewModel
import ru.briratec.superapp.ui.consultation.clinicdescription.ClinicDescriptionViewModel
import ru.briratec.superapp.ui.consultation.consultation.SelectSpecialityViewModel
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.choosedoctor.ChooseDoctorViewModel
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.ChooseDoctorFiltersViewModel
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.model.DoctorActiveFilterSetUi
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.offline.OfflineChooseDoctorViewModel
import ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.DoctorConsultationDateViewModel
import ru.briratec.superapp.ui.consultation.consultationdate.ui.onlinepayment.OnlineConsultationPaymentViewModel
import ru.briratec.superapp.ui.consultation.consultationfinished.ConsultationQualityCheckViewModel
import ru.briratec.superapp.ui.consultation.model.ConsultationFlowType
import ru.briratec.superapp.ui.consultation.payment.PaymentViewModel
import ru.briratec.superapp.ui.dashboard.maindashboard.MainDashboardViewModel
import ru.briratec.superapp.ui.developersettings.DeveloperSettingsViewModel
import ru.briratec.superapp.ui.futureevents.FutureEventsViewModel
import ru.briratec.superapp.ui.guaranteeletter.cancel.GuaranteeLetterCancelViewModel
import ru.briratec.superapp.ui.guaranteeletter.cancel.PreorderCancelViewModel
import ru.briratec.superapp.ui.guaranteeletter.chooseclinic.ChooseClinicViewModel
import ru.briratec.superapp.ui.guaranteeletter.chooseclinic.ClinicInfoViewModel
import ru.briratec.superapp.ui.guaranteeletter.successpage.GuaranteeLetterSuccessViewModel
import ru.briratec.superapp.ui.logs.LogsViewModel
import ru.briratec.superapp.ui.medcard.filterscreen.MedcardFilterViewModel
import ru.briratec.superapp.ui.medcard.medcardscreen.MedcardViewModel
import ru.briratec.superapp.ui.medcard.medcardscreen.model.MedcardFiltersUi
import ru.briratec.superapp.ui.medcard.medicaleventscreen.MedicalEventViewModel
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.analysis.PastAnalysisViewModel
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.diagnostic.DiagnosticViewModel
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.medicalreport.PastReportViewModel
import ru.briratec.superapp.ui.medcard.rms_medical_event.RmsMedicalEventViewModel
import ru.briratec.superapp.ui.medpacs.ActivateMedPackViewModel
import ru.briratec.superapp.ui.medpacs.DrugInsuranceViewModel
import ru.briratec.superapp.ui.medpacs.MedPackViewModel
import ru.briratec.superapp.ui.medpacs.dialogs.notifications.RequestEnablePushNotificationFromDashboardMedPackViewModel
import ru.briratec.superapp.ui.medpacs.plannedhospitalization.PlannedHospitalizationViewModel
import ru.briratec.superapp.ui.pdfviewer.PdfViewerViewModel
import ru.briratec.superapp.ui.pdfviewer.model.Initiator
import ru.briratec.superapp.ui.profile.agreement.AgreementViewModel
import ru.briratec.superapp.ui.profile.documents.ProfileUserDocumentsViewModel
import ru.briratec.superapp.ui.profile.editprofile.EditProfileViewModel
import ru.briratec.superapp.ui.profile.mainprofile.ProfileViewModel
import ru.briratec.superapp.ui.profile.settings.SettingsViewModel
import ru.briratec.superapp.ui.profile.techsupport.TechSupportViewModel
import ru.briratec.superapp.ui.psp.list.PspListViewModel
import ru.briratec.superapp.ui.psplight.dashboard.LightPspDashboardViewModel
import ru.briratec.superapp.ui.psplight.dashboard.drugchoice.DrugChoiceViewModel
import ru.briratec.superapp.ui.psplight.dashboard.findyourdoctor.LightPspFindYourDoctorViewModel
import ru.briratec.superapp.ui.psplight.dashboard.fragment.LightPspFeaturesDialogViewModel
import ru.briratec.superapp.ui.psplight.dashboard.fragment.LightPspFeaturesForDialogViewModel
import ru.briratec.superapp.ui.psplight.dashboard.healthindicators.LightPspHealthIndicatorsViewModel
import ru.briratec.superapp.ui.psplight.dashboard.healthmonitorstatistics.LightPspHealthMonitorStatisticsViewModel
import ru.briratec.superapp.ui.psplight.dashboard.mylocation.LightPspMyLocationChooserViewModel
import ru.briratec.superapp.ui.psplight.onboarding.LightPspOnboardingHostViewModel
import ru.briratec.superapp.ui.psplight.selfdiagnosistests.results.LightPspSelfDiagnosisTestsResultViewModel
import ru.briratec.superapp.ui.psplight.selfdiagnosistests.test.LightPspSelfDiagnosisTestViewModel
import ru.briratec.superapp.ui.psplight.survey.LightPspOnboardingSurveyViewModel
import ru.briratec.superapp.ui.psplight.survey.model.SurveyType
import ru.briratec.superapp.ui.referrals.ReferralsViewModel
import ru.briratec.superapp.ui.referrals.details.ReferralDetailsViewModel
import ru.briratec.superapp.ui.router.AppRouter
import ru.briratec.superapp.ui.security.biometry.EnableBiometryViewModel
import ru.briratec.superapp.ui.security.passcode.PasscodeViewModel
import ru.briratec.superapp.ui.selectapi.SelectApiViewModel
import ru.briratec.superapp.ui.socket.GlobalManagerLauncher
import ru.briratec.superapp.ui.splash.SplashScreenViewModel
import ru.briratec.superapp.ui.userflow.UserFlowLoadManager
import ru.briratec.superapp.ui.utils.getApplicationContext
import ru.briratec.superapp.ui.videocall.call.CallViewModel
import ru.briratec.superapp.ui.videocall.callpreview.CallPreviewViewModel
import ru.briratec.superapp.ui.videocall.callprocessing.CallProcessingViewModel
import ru.briratec.superapp.ui.videocall.melbevex.call.IVoxCallManager
import ru.briratec.superapp.ui.videocall.melbevex.client.IVoxClientManager
import ru.briratec.superapp.ui_modules.stepcounter.ui.StepsDiagramViewModel
import ru.briratec.superapp.ui_modules.stepcounter.ui.dialog.XiaomiAlertViewModel

// Koin module that registers the factories for the main, dashboard, consultation,
// settings, events, psp list and light psp view models, each built from its
// scope's dependencies.
val mainModule = module {

    // Because the arguments are named, each get() infers its type from the matching constructor
    // parameter. Reordering MainViewModel's parameters therefore needs no change here, but
    // renaming one stops this block from compiling.
    viewModel {
        MainViewModel(
            getAllNewMessagesChangesUseCase = get(),
            getFeatureTogglesUseCase = get(),
            refreshFirebaseTokenUseCase = get(),
        )
    }

    // The caller must pass fragmentStartTime as a Long through parametersOf. Koin matches
    // destructured parameters by position and casts them to the declared type, so a missing value
    // or one of another type fails when the view model is resolved.
    viewModel { (fragmentStartTime: Long) ->
        MainDashboardViewModel(
            oneTimeAnalyticsUseCase = get(),
            getMyHealthAndRmsEventsListUseCase = get(),
            getFeatureTogglesUseCase = get(),
            medicalEventManager = get(),
            getCustomPspProgramsUseCase = get(),
            getNewPspNativeListUseCase = get(),
            getLightPspNativeByTagUseCase = get(),
            observeUpdatingEventsUseCase = get(),
            updateMedPackScreenStateUseCase = get(),
            stepCounterManager = get(),
            getScreenDataUseCase = get(),
            getPillboxCardInfoUseCase = get(),
            getMedPackActiveReferralsUseCase = get(),
            getDiscountsFeedDataUseCase = get(),
            getDashboardProductsUseCase = get(),
            getDashboardCheckupsUseCase = get(),
            getDashboardStoriesFeedUseCase = get(),
            getDashboardHealthServicesUseCase = get(),
            getUsefulArticleInfoUseCase = get(),
            tapOnPspEventManager = get(),
            changeUserInfoUseCase = get(),
            getUserInfoUseCase = get(),
            getSelfDiagnosisTestsDataUseCase = get(),
            getLightPspSurveyHealthDiaryFillingStatusUseCase = get(),
            fragmentStartTime = fragmentStartTime,
            appPrefsDataSource = get(),
            getEmergencyPhoneUseCase = get(),
            getOrdersUseCase = get(),
            appPrefsManager = get()
        )
    }


    // Takes no caller parameters, so a screen can request it without parametersOf. Every
    // dependency comes from the container.
    viewModel {
        ActiveConsultationListViewModel(
            getActiveMedicalEventsUseCase = get(),
        )
    }


    // Needs only AppPrefsDataSource and no runtime values, so it can be requested without
    // parametersOf.
    viewModel {
        DeveloperSettingsViewModel(
            appPrefsDataSource = get(),
        )
    }

    // Resolves getMyHealthAndRmsEventsListUseCase by type, like MainDashboardViewModel. The two
    // get one shared object only if that use case is registered as a single.
    viewModel {
        FutureEventsViewModel(
            getMyHealthAndRmsEventsListUseCase = get(),
            setGuaranteeLetterUsageUseCase = get(),
        )
    }

    // Resolves the same PSP list use cases and observeUpdatingEventsUseCase as the dashboard
    // definition above. It takes no start time, so it is created without parameters.
    viewModel {
        PspListViewModel(
            getFeatureTogglesUseCase = get(),
            getCustomPspProgramsUseCase = get(),
            getNewPspNativeListUseCase = get(),
            observeUpdatingEventsUseCase = get(),
            appPrefsManager = get(),
        )
    }

    // pspInfo is the only caller value. A first parameter that is not a PspInfo fails the cast
    // when the view model is created.
    viewModel { (pspInfo: PspInfo) ->
        LightPspOnboardingHostViewModel(
            pspInfo = pspInfo,
            sendLightPspOnboardingDoneUseCase = get(),
            sendUpdatingEventUseCase = get(),
        )
    }

    // Has the same single-PspInfo contract as the onboarding host. The PspInfo goes straight to
    // the view model and is never looked up in the container.
    viewModel { (pspInfo: PspInfo) ->
        LightPspFeaturesDialogViewModel(
            pspInfo = pspInfo,
            sendFeatureCompleteUseCase = get(),
        )
    }

    // Parameters are taken in order, pspInfo first and then isPspProgramLaunchedFirstTime, here
    // a Boolean, unlike the Long taken by MainDashboardViewModel, so each caller must pass the
    // type its own view model declares.
    viewModel { (pspInfo: PspInfo, isPspProgramLaunchedFirstTime: Boolean) ->
        LightPspDashboardViewModel(
            pspInfo = pspInfo,
            isPspProgramLaunchedFirstTime = isPspProgramLaunchedFirstTime,
            sendLightPspInfoBannerCloseUseCase = get(),
            getLightPspSurveyHealthDiaryFillingStatusUseCase = get(),
            getLightPspHealthIndicatorsStatusUseCase = get(),
            getNewMessageChangesUseCase = get(),
            getLightPspDrugsUseCase = get(),
            getLightPspDiscountsUseCase = get(),
            getPillboxCardInfoUseCase = get(),
            getLightPspDoctorUseCase = get(),
            getLightPspCommonDiscountsUseCase = get(),
            stepCounterManager = get(),
            getUserFlowFromRuntimeUseCase = get(),
            sendUpdatingEventUseCase = get(),
            oneTimeAnalyticsUseCase = get(),
            getCoursesListUseCase = get(),
            getLightPspFeaturesInfoUseCase = get(),
            getLightPspCoursesUseCase = get(),
            getLightPspRecommendationsDataUseCase = get(),
            getMyConsultationsInfoUseCase = get(),
            getHealthMonitorInfoUseCase = get(),
            getLightPspInstructionsUseCase = get(),
            getSelfDiagnosisTestsStatusUseCase = get(),
            getDiscountsFeedDataUseCase = get(),
            getPspStoriesFeedUseCase = get(),
        )
    }

    // Needs the caller's PspInfo. Its remaining two dependencies are looked up in the container
    // each time this definition runs.
    viewModel { (pspInfo: PspInfo) ->
        LightPspFeaturesForDialogViewModel(
            pspInfo = pspInfo,
            getFeaturesForDialogUseCase = get(),
            sendUpdatingEventUseCase = get(),
        )
    }

    // PspInfo and SurveyType are different types, so passing them in the wrong order fails at
    // resolution instead of silently mixing values, unlike the two-String test definition below.
    viewModel { (pspInfo: PspInfo, surveyType: SurveyType) ->
        LightPspOnboardingSurveyViewModel(
            pspInfo = pspInfo,
            surveyType = surveyType,
            getSurveyQuestionsUseCase = get(),
            sendPspSurveyUserAnswerUseCase = get(),
            sendUpdatingEventUseCase = get(),
        )
    }

    // The single String from the caller is handed to the constructor's pspId argument.
    viewModel { (selfDiagnosisTestId: String) ->
        LightPspSelfDiagnosisTestsResultViewModel(
            pspId = selfDiagnosisTestId,
            getSelfDiagnosisTestsDataUseCase = get(),
        )
    }

    // Both parameters are Strings, so swapping pspId and testId still resolves but feeds each
    // value into the wrong constructor argument. Position is the only thing that tells them apart.
    viewModel { (pspId: String, testId: String) ->
        LightPspSelfDiagnosisTestViewModel(
            pspId = pspId,
            testId = testId,
            getSelfDiagnosisTestByIdUseCase = get(),
            sendSelfDiagnosisTestQuestionAnswersUseCase = get(),
        )
    }

    // Expects a RequestAttributes, then an Int, and the Int goes to the constructor's
    // doctorSpecialityId argument. For example, parametersOf(attrs, 2) gives doctorSpecialityId 2,
    // while passing 2L fails the cast to Int.
    viewModel { (clinicParams: RequestAttributes, tabPosition: Int) ->
        OfflineChooseDoctorViewModel(
            attributes = clinicParams,
            doctorSpecialityId = tabPosition,
            getClinicsByDoctorSpecialityUseCase = get(),
            getDoctorsListUseCase = get()
        )
    }

    // All six dependencies come from the container, so the profile screen requests this view model
    // without parametersOf.
    viewModel {
        ProfileViewModel(
            sessionManager = get(),
            observeDbUserUseCase = get(),
            getUserFlowFromRuntimeUseCase = get(),
            globalManagerLauncher = get(),
            removeFirebaseTokenUseCase = get(),
            appPrefsDataSource = get()
        )
    }
}

val navigationModule = module {
    // As a factory, every resolution builds a new Cicerone that wraps a new AppRouter. Code that
    // must share one router with its navigator holder has to keep the instance it first resolved
    // instead of resolving again. The explicit LogsManager type argument fixes which definition
    // feeds the router.
    factory { Cicerone.create(AppRouter(get<LogsManager>())) }
}

val androidModule = module {
    // Reads contentResolver from getApplicationContext() on every resolution. As a factory it
    // keeps no instance of its own.
    factory<ContentResolver> { getApplicationContext().contentResolver }
}

// Koin module that registers the feature view models, each built from its dependencies.
val featuresModule = module {
    // Arguments here are positional, so their order must match EsiaViewModel's constructor. The
    // OkHttpClient must be registered under the OAUTH2_HTTP_CLIENT qualifier, because an
    // unqualified OkHttpClient definition does not satisfy a named lookup and resolution would
    // fail.
    viewModel {
        EsiaViewModel(
            get<AppPrefsManager>(),
            get<LoginEsiaUseCase>(),
            get<GetTokensUseCase>(),
            get<Json>(),
            get<OkHttpClient>(named("OAUTH2_HTTP_CLIENT")),
        )
    }
    // The five positional dependencies each have a distinct declared type. Because every get<T>()
    // returns T, a reordered constructor stops this block from compiling rather than wiring a
    // value into the wrong slot.
    viewModel {
        AuthFlowViewModel(
            get<SessionManager>(),
            get<AppPrefsManager>(),
            get<GetAppVersionStatusUseCase>(),
            get<TapOnPspEventManager>(),
            get<AppPrefsDataSource>(),
        )
    }
    // Pairs the read and save document use cases, both taken from the container, so the splash
    // screen passes no parameters.
    viewModel {
        SplashScreenViewModel(
            get<GetDocumentsUseCase>(),
            get<SaveDocumentsUseCase>(),
        )
    }
    // The caller's MfaChallengeParams comes first. The MFA, token and terms use cases after it are
    // looked up each time this definition runs.
    viewModel { (params: MfaChallengeParams) ->
        AgreementsViewModel(
            params,
            get<CreateMfaChallengeUseCase>(),
            get<SubmitMfaUseCase>(),
            get<GetTokensUseCase>(),
            get<GetTermsUseCase>(),
        )
    }
    // LoginViewModel depends only on LoginPhoneUseCase, so it is requested without parameters.
    viewModel {
        LoginViewModel(get<LoginPhoneUseCase>())
    }
    // Has the same MfaChallengeParams-first contract as AgreementsViewModel but without the terms
    // use case. Leaving out the params object makes resolution fail.
    viewModel { (params: MfaChallengeParams) ->
        OtpViewModel(
            params,
            get<CreateMfaChallengeUseCase>(),
            get<SubmitMfaUseCase>(),
            get<GetTokensUseCase>(),
        )
    }
    // checkupId is declared as a String, so a numeric id has to be converted before it is passed,
    // or the cast fails.
    viewModel { (checkupId: String) ->
        CheckupViewModel(checkupId, get<GetCheckupInfoUseCase>())
    }
    // Takes a Context and then a ChatSource from the caller, in that order. The resolved values
    // are passed by position, so the constructor call below, not the order of the lookups, decides
    // which argument each value lands in.
    viewModel { (context: Context, source: ChatSource) ->
        // Dependencies are resolved in this order before being passed to the constructor.
        val saveMessageToDatabaseUseCase = get<SaveMessageToDatabaseUseCase>()
        val sendAttachmentUseCase = get<SendAttachmentUseCase>()
        val saveChatMessageDraftUseCase = get<SaveChatMessageDraftUseCase>()
        val deleteChatMessageDraftUseCase = get<DeleteChatMessageDraftUseCase>()
        val getChatMessageDraftUseCase = get<GetChatMessageDraftUseCase>()
        val chatSocketManager = get<ChatSocketManager>()
        val pipManager = get<PipManager>()
        // This is resolved after chatSocketManager and pipManager but passed to the constructor
        // before them. Each lookup is for a distinct type, so the differing order changes nothing
        // about which object each argument receives.
        val downloadChatAttachmentFileUseCase = get<DownloadChatAttachmentFileUseCase>()
        val medicalEventManager = get<MedicalEventManager>()
        val getChatDialogIdUseCase = get<GetChatDialogIdUseCase>()
        val logsManager = get<LogsManager>()
        val connectivityManagerHelper = get<ConnectivityManagerHelper>()
        val getChatInfoUseCase = get<GetChatInfoUseCase>()
        val getEventAppointmentInfoUseCase = get<GetEventAppointmentInfoUseCase>()
        val getDocumentsUseCase = get<GetDocumentsUseCase>()
        val getUserInfoUseCase = get<GetUserInfoUseCase>()
        val changeUserInfoUseCase = get<ChangeUserInfoUseCase>()
        // Arguments are positional: context, then source, then the seventeen resolved locals. Each
        // local has its own declared type, so reordering constructor parameters of differing types
        // fails to compile instead of mis-wiring.
        ChatDialogViewModel(
            context,
            source,
            saveMessageToDatabaseUseCase,
            sendAttachmentUseCase,
            saveChatMessageDraftUseCase,
            deleteChatMessageDraftUseCase,
            getChatMessageDraftUseCase,
            downloadChatAttachmentFileUseCase,
            chatSocketManager,
            pipManager,
            medicalEventManager,
            getChatDialogIdUseCase,
            logsManager,
            connectivityManagerHelper,
            getChatInfoUseCase,
            getEventAppointmentInfoUseCase,
            getDocumentsUseCase,
            getUserInfoUseCase,
            changeUserInfoUseCase,
        )
    }
    // Needs only the chat attachment image download use case and takes no caller parameters.
    viewModel {
        FullScreenImageViewModel(get<DownloadChatAttachmentImageUseCase>())
    }
    // The caller passes eventId and then conferenceId, both declared nullable. The Vox login and
    // conference use cases, GetMedicalEventUseCase and IVoxClientManager all come from the
    // container.
    viewModel { (eventId: Int?, conferenceId: String?) ->
        CallPreviewViewModel(
            eventId,
            conferenceId,
            get<GetVoxLoginUriUseCase>(),
            get<GetVoxLoginTokenUseCase>(),
            get<GetVoxConferenceDataUseCase>(),
            get<GetMedicalEventUseCase>(),
            get<IVoxClientManager>(),
        )
    }
    // ConferenceCallSettings comes from the caller. The camera and call managers are looked up by
    // interface type, so whichever implementation is bound to ICameraManager and IVoxCallManager
    // is the one used.
    viewModel { (settings: ConferenceCallSettings) ->
        CallViewModel(
            settings,
            get<IVoxCallManager>(),
            get<ICameraManager>(),
            get<PipManager>(),
            get<LogsManager>(),
        )
    }
    // Both this definition and CallViewModel resolve IVoxCallManager. They work with the same
    // manager only when that interface is bound as a single.
    viewModel {
        CallProcessingViewModel(get<IVoxCallManager>())
    }
    // Callers pass newPasscode (null on the create and login screens) then enableUserLock. The
    // constructor takes them after the injected managers, which does not affect the caller's order.
    viewModel { (newPasscode: String?, enableUserLock: Boolean) ->
        PasscodeViewModel(
            get<SessionManager>(),
            get<AppPrefsManager>(),
            newPasscode,
            enableUserLock,
        )
    }
    // Uses the same SessionManager and AppPrefsManager types as PasscodeViewModel and has no
    // caller parameters.
    viewModel {
        EnableBiometryViewModel(
            get<SessionManager>(),
            get<AppPrefsManager>(),
        )
    }
    // Takes only GetTermsUseCase, the same type that AgreementsViewModel uses alongside its MFA
    // steps.
    viewModel {
        AgreementViewModel(get<GetTermsUseCase>())
    }
    // All three caller values are Strings, so Koin cannot detect a wrong order. The parametersOf
    // order must be exactly policyNumber, referralId, referralType, and the constructor takes them
    // in the same positions.
    viewModel { (policyNumber: String, referralId: String, referralType: String) ->
        ChooseClinicViewModel(
            policyNumber,
            referralId,
            referralType,
            get<GetClinicsUseCase>(),
            get<GetAppointmentInfoUseCase>(),
            get<GetUserInitLocationUseCase>(),
        )
    }
    // Uses the same three-String order as ChooseClinicViewModel, with the same risk that a swap
    // still resolves. GetAppointmentInfoUseCase is resolved for both.
    viewModel { (policyNumber: String, referralId: String, referralType: String) ->
        ClinicInfoViewModel(
            policyNumber,
            referralId,
            referralType,
            get<GetAppointmentInfoUseCase>(),
            get<CreateOfflineAppointmentUseCase>(),
            get<UpdateOfflineAppointmentUseCase>(),
        )
    }
    // Takes the letter id as one String, followed by the reason-list and cancel use cases for
    // guarantee letters.
    viewModel { (letterId: String) ->
        GuaranteeLetterCancelViewModel(
            letterId,
            get<GetGuaranteeLetterCancelReasonsUseCase>(),
            get<CancelGuaranteeLetterUseCase>(),
        )
    }
    // Matches GuaranteeLetterCancelViewModel for preorders: a single String id plus the preorder
    // reasons and cancel use cases.
    viewModel { (preorderId: String) ->
        PreorderCancelViewModel(
            preorderId,
            get<GetPreorderCancelReasonsUseCase>(),
            get<CancelPreorderUseCase>(),
        )
    }
    // clinicId and referralId are both Strings, so only their position tells them apart. Swapping
    // them still resolves but feeds each value to the other constructor argument.
    viewModel { (clinicId: String, referralId: String) ->
        GuaranteeLetterSuccessViewModel(
            clinicId,
            referralId,
            get<GetGuaranteeLetterSuccessInfoUseCase>(),
        )
    }
    // Five positional dependencies of distinct types, with no caller parameters.
    viewModel {
        EditProfileViewModel(
            get<GetUserInfoUseCase>(),
            get<ChangeUserInfoUseCase>(),
            get<SaveToDbUserUseCase>(),
            get<ValidationUseCase>(),
            get<AppPrefsManager>(),
        )
    }
    // Takes AppPrefsManager before SessionManager, the reverse of the passcode and biometry
    // definitions. The typed get<T>() calls keep each value in its own slot.
    viewModel {
        SettingsViewModel(
            get<AppPrefsManager>(),
            get<SessionManager>(),
        )
    }
    // Reads logs only through GetLogsUseCase, with no caller parameters.
    viewModel {
        LogsViewModel(get<GetLogsUseCase>())
    }
    // Gets the select, read and host-check API use cases from the container, and takes no
    // parameters.
    viewModel {
        SelectApiViewModel(
            get<SelectApiUseCase>(),
            get<GetSelectedApiUseCase>(),
            get<CheckUrlHostedUseCase>(),
        )
    }
    // The id here is a Long, so callers must pass 5L rather than 5, which is an Int and fails the
    // cast at resolution. ChooseDoctorViewModel below takes its id as an Int instead.
    viewModel { (attributes: RequestAttributes, flowType: ConsultationFlowType, id: Long) ->
        SelectSpecialityViewModel(
            attributes,
            flowType,
            id,
            get<GetDoctorSpecialitiesUseCase>(),
        )
    }
    // appointmentId is an Int. Besides the reason and cancel use cases, this also resolves
    // SendUpdatingEventUseCase.
    viewModel { (appointmentId: Int) ->
        CancelBookingViewModel(
            appointmentId,
            get<GetCancelReasonsUseCase>(),
            get<CancelDoctorAppointmentUseCase>(),
            get<SendUpdatingEventUseCase>(),
        )
    }
    // Has the same single Int appointmentId contract as CancelBookingViewModel.
    viewModel { (appointmentId: Int) ->
        ConsultationQualityCheckViewModel(
            appointmentId,
            get<GetQualityCheckListUseCase>(),
            get<SendQualityCheckListUseCase>(),
        )
    }
    // Reads the parameters by index instead of destructuring, so at least three values are
    // required. The first is only requested as a List, so its element type is never checked here.
    // Index 1 must be a DoctorActiveFilterSetUi and index 2 a ConsultationType.
    viewModel { params ->
        ChooseDoctorFiltersViewModel(
            params.elementAt(0, List::class),
            params.elementAt<DoctorActiveFilterSetUi>(1, DoctorActiveFilterSetUi::class),
            params.elementAt<ConsultationType>(2, ConsultationType::class),
        )
    }
    // Takes four caller values in order: specialityId, attributes, flowType and id, with id an
    // Int. For example, parametersOf(specId, attrs, type, 7) resolves, while passing 7L as the
    // last value fails the cast.
    viewModel { (specialityId: String, attributes: RequestAttributes, flowType: ConsultationFlowType, id: Int) ->
        ChooseDoctorViewModel(
            specialityId,
            attributes,
            id,
            get<GetDoctorsListUseCase>(),
        )
    }
    // The three past-event tab view models each take only DownloadMedCardProtocolUseCase and need
    // no caller parameters.
    viewModel {
        PastAnalysisViewModel(get<DownloadMedCardProtocolUseCase>())
    }
    viewModel {
        PastReportViewModel(get<DownloadMedCardProtocolUseCase>())
    }
    viewModel {
        DiagnosticViewModel(get<DownloadMedCardProtocolUseCase>())
    }
    // Takes RequestAttributes and then a Long id. MedicalEventManager is the same type that
    // ChatDialogViewModel and MainDashboardViewModel resolve.
    viewModel { (attributes: RequestAttributes, id: Long) ->
        MedcardViewModel(
            attributes,
            id,
            get<GetMedCardUseCase>(),
            get<MedicalEventManager>(),
            get<ObserveUpdatingEventsUseCase>(),
            get<MarkAllMedicalEventsAsReadUseCase>(),
            get<GetEventsListUseCase>(),
        )
    }
    // Built entirely from caller values with no container lookups. The FeatureToggles are whatever
    // the caller already holds, not a fresh read.
    viewModel { (attributes: RequestAttributes, filters: MedcardFiltersUi, toggles: FeatureToggles) ->
        MedcardFilterViewModel(attributes, filters, toggles)
    }
    // eventId is an Int here, while RmsMedicalEventViewModel below takes its event id as a String.
    // Each screen must pass the type its own view model declares.
    viewModel { (eventId: Int) ->
        MedicalEventViewModel(
            eventId,
            get<GetFeatureTogglesUseCase>(),
            get<GetMedicalEventUseCase>(),
            get<SetMedicalEventAsViewedUseCase>(),
            get<GetMedCardProtocolUseCase>(),
            get<DownloadCalendarEventFileUseCase>(),
            get<GetAppointmentAttributesDataUseCase>(),
        )
    }
    viewModel { (eventId: String) ->
        RmsMedicalEventViewModel(eventId, get<GetRmsMedicalEventUseCase>())
    }
    // Takes RequestAttributes and then an Int doctorId. The remaining nine dependencies are
    // resolved by type in constructor order.
    viewModel { (attributes: RequestAttributes, doctorId: Int) ->
        DoctorConsultationDateViewModel(
            attributes,
            doctorId,
            get<GetFeatureTogglesUseCase>(),
            get<GetDoctorInfoUseCase>(),
            get<GetDoctorScheduleUseCase>(),
            get<GetDoctorScheduleByDateUseCase>(),
            get<MakeDoctorAppointmentUseCase>(),
            get<SendUpdatingEventUseCase>(),
            get<GetDocumentsUseCase>(),
            get<GetUserInfoUseCase>(),
            get<ChangeUserInfoUseCase>(),
        )
    }
    // Resources comes from the caller rather than from Koin, followed by AuthData. The MFA, token
    // and documents use cases are resolved from the container.
    viewModel { (resources: Resources, authData: AuthData) ->
        QuestionnaireViewModel(
            resources,
            authData,
            get<CreateMfaChallengeUseCase>(),
            get<SubmitMfaUseCase>(),
            get<GetTokensUseCase>(),
            get<GetDocumentsUseCase>(),
        )
    }
    // clinicId and doctorSpecialityId are both Int, so their order is kept only by position. attributes must come
    // first.
    viewModel { (attributes: RequestAttributes, clinicId: Int, doctorSpecialityId: Int) ->
        ClinicDescriptionViewModel(
            attributes,
            clinicId,
            doctorSpecialityId,
            get<GetClinicDescriptionUseCase>(),
            get<GetDoctorsListUseCase>(),
        )
    }
    // lockTime is the only input. UserLockViewModel has no container dependencies, so a Long is
    // all the caller passes.
    viewModel { (lockTime: Long) ->
        UserLockViewModel(lockTime)
    }
    // Takes no parameters. Among its four dependencies is GlobalManagerLauncher, the same type
    // ProfileViewModel resolves.
    viewModel {
        GreetingViewModel(
            get<GetAndSaveUserUseCase>(),
            get<UserFlowLoadManager>(),
            get<GlobalManagerLauncher>(),
            get<LogsManager>(),
        )
    }
    // PaymentViewModel takes only LogsManager.
    viewModel {
        PaymentViewModel(get<LogsManager>())
    }
    // Resolves CancelDoctorAppointmentUseCase, the same type CancelBookingViewModel uses, along
    // with the payment and updating-event use cases.
    viewModel {
        OnlineConsultationPaymentViewModel(
            get<AppPrefsManager>(),
            get<MakePaymentUseCase>(),
            get<SendUpdatingEventUseCase>(),
            get<CancelDoctorAppointmentUseCase>(),
        )
    }
    // Takes three caller values of different types: descriptor, then title, then initiator. After
    // them come five file and protocol use cases and LogsManager, all resolved from the container.
    viewModel { (descriptor: PdfFileLocationDescriptor, title: String, initiator: Initiator) ->
        PdfViewerViewModel(
            descriptor,
            title,
            initiator,
            get<CreatePdfInputStreamUseCase>(),
            get<DownloadChatAttachmentFileUseCase>(),
            get<DownloadPdfAttachmentFileUseCase>(),
            get<GetMedCardProtocolUseCase>(),
            get<DownloadMedCardProtocolUseCase>(),
            get<LogsManager>(),
        )
    }
    // Takes no caller parameters. It shares the UpdateMedPackScreenStateUseCase type with
    // ActivateMedPackViewModel.
    viewModel {
        MedPackViewModel(
            get<GetFeatureTogglesUseCase>(),
            get<UpdateMedPackScreenStateUseCase>(),
            get<GetNewMessageChangesUseCase>(),
            get<AppPrefsManager>(),
            get<SendOnEmergencyCallUseCase>(),
        )
    }
    // Both referral use cases come from the container, so the list screen passes no parameters.
    viewModel {
        ReferralsViewModel(
            get<GetMedPackActiveReferralsUseCase>(),
            get<SetReferralVisibilityUseCase>(),
        )
    }
    // Takes two Strings, policyNumber then referralId, kept apart only by their position.
    viewModel { (policyNumber: String, referralId: String) ->
        ReferralDetailsViewModel(
            policyNumber,
            referralId,
            get<GetAppointmentInfoUseCase>(),
        )
    }
    // Needs only AppPrefsManager and no caller parameters.
    viewModel {
        RequestEnablePushNotificationFromDashboardMedPackViewModel(get<AppPrefsManager>())
    }
    // isActivationInProgress is the only caller-supplied value. It must be a Boolean, or resolution fails.
    viewModel { (isActivationInProgress: Boolean) ->
        ActivateMedPackViewModel(
            isActivationInProgress,
            get<GetFeatureTogglesUseCase>(),
            get<UpdateMedPackScreenStateUseCase>(),
            get<ActivateMedPackUseCase>(),
        )
    }
    // The id is a single String. PlannedHospitalizationViewModel below takes its id the same way.
    viewModel { (id: String) ->
        DrugInsuranceViewModel(id, get<GetDrugsInsuranceUseCase>())
    }
    // Takes a String id first, then the user-info and hospitalization-data use cases.
    viewModel { (id: String) ->
        PlannedHospitalizationViewModel(
            id,
            get<GetMedPackUserInfoUseCase>(),
            get<SendPlannedHospitalizationDataUseCase>(),
        )
    }
    // Needs only GetUserFromDbUseCase and takes no parameters.
    viewModel {
        TechSupportViewModel(get<GetUserFromDbUseCase>())
    }
    // Has no dependencies and no parameters, so resolving it just calls the no-argument
    // constructor.
    viewModel { WebViewViewModel() }
}

// Koin module with the view models for the PSP and step counter screens
val pspModule = module {
    // pspModule registers these with factory instead of viewModel, so Koin builds a new instance
    // on every resolution. The two get() calls take their types from the positions of
    // StepsDiagramViewModel's constructor parameters.
    factory{
        StepsDiagramViewModel(get(), get())
    }
    // Has a single dependency, with its type inferred from the constructor, and yields a new
    // instance on each resolution.
    factory{
        XiaomiAlertViewModel(get())
    }
    // articleId must be a Long, so an Int id has to be converted before it is passed.
    factory{(articleId: Long) ->
        ArticleWebViewViewModel(articleId, get())
    }
    // Lightpsp healthindicators (dashboard HealthIndicators)
    factory { (pspInfo: PspInfo) ->
        LightPspHealthIndicatorsViewModel(
            pspInfo = pspInfo,
            getLightPspHealthIndicatorsUseCase = get(),
            sendLightPspHealthIndicatorsUseCase = get()
        )
    }
    // Lightpsp healthmonitorstatistics (dashboard HealthMonitorStatistics)
    factory { (pspInfo: PspInfo) ->
        LightPspHealthMonitorStatisticsViewModel(
            pspInfo = pspInfo,
            getLightPspHealthMonitorStatisticsMonthsUseCase = get(),
            getLightPspHealthDiaryStatisticPdfUseCase = get(),
            getLightPspHealthIndicatorsStatisticPdfUseCase = get(),
            getLightPspScreenAndFeaturesInfoUseCase = get()
        )
    }
    // Lightpsp mylocation (dashboard MyLocation)
    factory { (pspId: String) ->
        LightPspMyLocationChooserViewModel(
            pspId = pspId,
            getMyLocationUseCase = get()
        )
    }
    // LightPspFindYourDoctor (dashboard FindYourDoctor)
    // The screen passes parametersOf(pspId, pspName, pspTag); the name is not used here.
    factory { (pspId: String, _: String, pspTag: String) ->
        LightPspFindYourDoctorViewModel(
            pspId = pspId,
            pspTag = pspTag,
            setDoctorUseCase = get(),
            getDoctorsUseCase = get()
        )
    }
    // Takes no caller parameters. The use case type comes from the named constructor argument.
    factory { ProfileUserDocumentsViewModel(getUserSignedDocumentsUseCase = get()) }
    // Lightpsp drugchoice (dashboard DrugChoice)
    factory { (pspId: String) ->
        DrugChoiceViewModel(
            pspId = pspId,
            getLightPspDrugsUseCase = get(),
            sendLightPspDrugsUseCase = get(),
            sendUpdatingEventUseCase = get()
        )
    }
    // The types of the two get() calls come from ChatsViewModel's first and second constructor
    // parameters. If both had the same type, swapping them would still compile.
    factory { ChatsViewModel(get(), get()) }
}

// Root module that loads all presentation modules
val PresentationModule: Module = module {
    // Runs when PresentationModule is first built: loadKoinModules adds the five modules to the
    // global Koin context, which must already be started at that point. PresentationModule
    // declares no definitions of its own.
    loadKoinModules(
        listOf(
            mainModule,
            featuresModule,
            navigationModule,
            pspModule,
            androidModule
        )
    )
}
