package ru.briratec.superapp.ui.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.domain.psp.model.PspInfo
import ru.briratec.superapp.ui.MainViewModel
import ru.briratec.superapp.ui.activeconsultation.ActiveConsultationListViewModel
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.offline.OfflineChooseDoctorViewModel
import ru.briratec.superapp.ui.dashboard.maindashboard.MainDashboardViewModel
import ru.briratec.superapp.ui.developersettings.DeveloperSettingsViewModel
import ru.briratec.superapp.ui.futureevents.FutureEventsViewModel
import ru.briratec.superapp.ui.profile.mainprofile.ProfileViewModel
import ru.briratec.superapp.ui.psp.list.PspListViewModel
import ru.briratec.superapp.ui.psplight.dashboard.LightPspDashboardViewModel
import ru.briratec.superapp.ui.psplight.dashboard.fragment.LightPspFeaturesDialogViewModel
import ru.briratec.superapp.ui.psplight.dashboard.fragment.LightPspFeaturesForDialogViewModel
import ru.briratec.superapp.ui.psplight.onboarding.LightPspOnboardingHostViewModel
import ru.briratec.superapp.ui.psplight.selfdiagnosistests.results.LightPspSelfDiagnosisTestsResultViewModel
import ru.briratec.superapp.ui.psplight.selfdiagnosistests.test.LightPspSelfDiagnosisTestViewModel
import ru.briratec.superapp.ui.psplight.survey.LightPspOnboardingSurveyViewModel
import ru.briratec.superapp.ui.psplight.survey.model.SurveyType

// Koin module that registers the factories for the main, dashboard, consultation,
// settings, events, psp list and light psp view models, each built from its
// scope's dependencies.
val mainModule = module {

    // Each get() is resolved by the constructor parameter's type when the view model is first
    // created. Every one of those types must be registered in a module loaded alongside this one,
    // or that creation fails.
    viewModel {
        MainViewModel(
            getAllNewMessagesChangesUseCase = get(),
            getFeatureTogglesUseCase = get(),
            refreshFirebaseTokenUseCase = get(),
        )
    }

    // The caller must pass startPostponed as a Long through parametersOf. Koin matches
    // destructured parameters by position and casts them to the declared type, so a missing value
    // or one of another type fails when the view model is resolved.
    viewModel { (startPostponed: Long) ->
        MainDashboardViewModel(
            oneTimeAnalyticsUseCase = get(),
            getMyHealthAndRmsEventsListUseCase = get(),
            getFeatureTogglesUseCase = get(),
            medicalEventManager = get(),
            getCustomPspProgramsUseCase = get(),
            getNewPspNativeListUseCase = get(),
            getNewPspNativeByTagUseCase = get(),
            observeUpdatingEventsUseCase = get(),
            updateMedPackScreenStateUseCase = get(),
            stepCounterManager = get(),
            getSkinToxicityScreenDataUseCase = get(),
            getPillboxCardInfoUseCase = get(),
            getMedPackActiveReferralsUseCase = get(),
            getDiscountsDataUseCase = get(),
            getProductsDataUseCase = get(),
            getLightPspCheckupsUseCase = get(),
            getDashboardStoriesFeedUseCase = get(),
            getDashboardHealthServicesUseCase = get(),
            getUsefulArticleInfoUseCase = get(),
            tapOnPspEventManager = get(),
            changeUserInfoUseCase = get(),
            getUserInfoUseCase = get(),
            getSelfDiagnosisTestsDataUseCase = get(),
            getLightPspSurveyHealthDiaryFillingStatusUseCase = get(),
            startPostponed = startPostponed,
            dataSource = get(),
            getEmergencyPhoneUseCase = get(),
            getOrdersUseCase = get(),
            appPrefsManager = get()
        )
    }


    viewModel {
        ActiveConsultationListViewModel(
            getActiveMedicalEventsUseCase = get(),
        )
    }


    viewModel {
        DeveloperSettingsViewModel(
            dataSource = get(),
        )
    }

    viewModel {
        FutureEventsViewModel(
            getFutureEventsUseCase = get(),
            setGuaranteeLetterUsageUseCase = get(),
        )
    }

    viewModel {
        PspListViewModel(
            getFeatureToggleUseCase = get(),
            getCustomPspProgramsUseCase = get(),
            getNewPspNativeListUseCase = get(),
            observeUpdatingEventsUseCase = get(),
            appPrefsManager = get(),
        )
    }

    // The PspInfo comes from the caller. A view model is created only once for each
    // ViewModelStoreOwner, so a later request from the same screen reuses that instance and
    // ignores any new parameters.
    viewModel { (pspInfo: PspInfo) ->
        LightPspOnboardingHostViewModel(
            psp = pspInfo,
            sendLightPspOnboardingDoneUseCase = get(),
            sendUpdatingEventUseCase = get(),
        )
    }

    viewModel { (pspInfo: PspInfo) ->
        LightPspFeaturesDialogViewModel(
            psp = pspInfo,
            sendLightPspFeaturesForDialogCompleteUseCase = get(),
        )
    }

    // Parameters are taken in order, pspInfo first and then startPostponed. Here startPostponed is
    // a Boolean, unlike the Long taken by MainDashboardViewModel, so each caller must pass the
    // type its own view model declares.
    viewModel { (pspInfo: PspInfo, startPostponed: Boolean) ->
        LightPspDashboardViewModel(
            psp = pspInfo,
            startPostponed = startPostponed,
            sendLightPspInfoBannerCloseUseCase = get(),
            getLightPspSurveyHealthDiaryFillingStatusUseCase = get(),
            getLightPspHealthIndicatorsStatusUseCase = get(),
            getNewMessageChangesUseCase = get(),
            getLightPspDrugsUseCase = get(),
            getDiscountsDataUseCase = get(),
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

    viewModel { (pspInfo: PspInfo) ->
        LightPspFeaturesForDialogViewModel(
            psp = pspInfo,
            getLightPspFeaturesForDialogUseCase = get(),
            sendUpdatingEventUseCase = get(),
        )
    }

    // Parameters are taken in order, pspInfo first and then surveyType.
    viewModel { (pspInfo: PspInfo, surveyType: SurveyType) ->
        LightPspOnboardingSurveyViewModel(
            psp = pspInfo,
            surveyType = surveyType,
            getLightPspSurveyQuestionsUseCase = get(),
            sendLightPspSurveyUserAnswersUseCase = get(),
            sendUpdatingEventUseCase = get(),
        )
    }

    viewModel { (selfDiagnosisTestId: String) ->
        LightPspSelfDiagnosisTestsResultViewModel(
            selfDiagnosisTestId = selfDiagnosisTestId,
            getSelfDiagnosisTestsDataUseCase = get(),
        )
    }

    // Both parameters are Strings, so swapping selfDiagnosisTestId and dtoAsString still resolves
    // but feeds each value into the wrong constructor argument. Position is the only thing that
    // tells them apart.
    viewModel { (selfDiagnosisTestId: String, dtoAsString: String) ->
        LightPspSelfDiagnosisTestViewModel(
            selfDiagnosisTestId = selfDiagnosisTestId,
            dtoAsString = dtoAsString,
            getSelfDiagnosisTestByIdUseCase = get(),
            sendSelfDiagnosisTestQuestionAnswersUseCase = get(),
        )
    }

    // Parameters are taken in order, clinicParams first and then tabPosition as an Int.
    viewModel { (clinicParams: RequestAttributes, tabPosition: Int) ->
        OfflineChooseDoctorViewModel(
            clinicParams = clinicParams,
            tabPosition = tabPosition,
            getClinicsByDoctorSpecialityUseCase = get(),
            getDoctorsListUseCase = get()
        )
    }

    viewModel {
        ProfileViewModel(
            sessionManager = get(),
            observeDbUserUseCase = get(),
            getUserFlowFromRuntimeUseCase = get(),
            globalManagerLauncher = get(),
            removeFirebaseTokenUseCase = get(),
            dataSource = get()
        )
    }
}
