/*
 * Registers the domain use cases with Koin. Each factory line maps an interface type to the
 * implementation built for it, and each get() in the lambda resolves one constructor argument by
 * its declared type when the lambda runs. Lambdas run on every request for the interface, not when
 * the module is declared. The order of lines therefore has no effect, and an unregistered
 * dependency shows up only at injection time, where resolving it throws.
 */
package ru.briratec.superapp.domain.di

import org.koin.dsl.module
import ru.briratec.superapp.domain.analytics.OneTimeAnalyticsUseCase
import ru.briratec.superapp.domain.analytics.OneTimeAnalyticsUseCaseImpl
import ru.briratec.superapp.domain.appointment.GetAppointmentAttributesDataUseCase
import ru.briratec.superapp.domain.appointment.GetAppointmentAttributesDataUseCaseImpl
import ru.briratec.superapp.domain.appointment.GetCancelReasonsUseCase
import ru.briratec.superapp.domain.appointment.GetCancelReasonsUseCaseImpl
import ru.briratec.superapp.domain.appointment.MakePaymentUseCase
import ru.briratec.superapp.domain.appointment.MakePaymentUseCaseImpl
import ru.briratec.superapp.domain.auth.CreateMfaChallengeUseCase
import ru.briratec.superapp.domain.auth.CreateMfaChallengeUseCaseImpl
import ru.briratec.superapp.domain.auth.GetAndSaveUserUseCase
import ru.briratec.superapp.domain.auth.GetAndSaveUserUseCaseUseCaseImpl
import ru.briratec.superapp.domain.auth.GetLoginChallengeUseCase
import ru.briratec.superapp.domain.auth.GetLoginChallengeUseCaseImpl
import ru.briratec.superapp.domain.auth.GetTokensUseCase
import ru.briratec.superapp.domain.auth.GetTokensUseCaseImpl
import ru.briratec.superapp.domain.auth.LoginEsiaUseCase
import ru.briratec.superapp.domain.auth.LoginEsiaUseCaseImpl
import ru.briratec.superapp.domain.auth.LoginPhoneUseCase
import ru.briratec.superapp.domain.auth.LoginPhoneUseCaseImpl
import ru.briratec.superapp.domain.auth.RefreshFirebaseTokenUseCase
import ru.briratec.superapp.domain.auth.RefreshFirebaseTokenUseCaseImpl
import ru.briratec.superapp.domain.auth.RefreshTokenUseCase
import ru.briratec.superapp.domain.auth.RefreshTokenUseCaseImpl
import ru.briratec.superapp.domain.auth.RemoveFirebaseTokenUseCase
import ru.briratec.superapp.domain.auth.RemoveFirebaseTokenUseCaseImpl
import ru.briratec.superapp.domain.auth.SubmitMfaUseCase
import ru.briratec.superapp.domain.auth.SubmitMfaUseCaseImpl
import ru.briratec.superapp.domain.call.GetVoxConferenceDataUseCase
import ru.briratec.superapp.domain.call.GetVoxConferenceDataUseCaseImpl
import ru.briratec.superapp.domain.call.GetVoxLoginTokenUseCase
import ru.briratec.superapp.domain.call.GetVoxLoginTokenUseCaseImpl
import ru.briratec.superapp.domain.call.GetVoxLoginUriUseCase
import ru.briratec.superapp.domain.call.GetVoxLoginUriUseCaseImpl
import ru.briratec.superapp.domain.chat.ClearChatMessageDraftsUseCase
import ru.briratec.superapp.domain.chat.ClearChatMessageDraftsUseCaseImpl
import ru.briratec.superapp.domain.chat.DeleteChatMessageDraftUseCase
import ru.briratec.superapp.domain.chat.DeleteChatMessageDraftUseCaseImpl
import ru.briratec.superapp.domain.chat.DownloadChatAttachmentFileUseCase
import ru.briratec.superapp.domain.chat.DownloadChatAttachmentFileUseCaseImpl
import ru.briratec.superapp.domain.chat.DownloadChatAttachmentImageUseCase
import ru.briratec.superapp.domain.chat.DownloadChatAttachmentImageUseCaseImpl
import ru.briratec.superapp.domain.chat.GetChatDialogIdUseCase
import ru.briratec.superapp.domain.chat.GetChatDialogIdUseCaseImpl
import ru.briratec.superapp.domain.chat.GetChatInfoUseCase
import ru.briratec.superapp.domain.chat.GetChatInfoUseCaseImpl
import ru.briratec.superapp.domain.chat.GetChatMessageDraftUseCase
import ru.briratec.superapp.domain.chat.GetChatMessageDraftUseCaseImpl
import ru.briratec.superapp.domain.chat.SaveChatMessageDraftUseCase
import ru.briratec.superapp.domain.chat.SaveChatMessageDraftUseCaseImpl
import ru.briratec.superapp.domain.chat.SaveMessageToDatabaseUseCase
import ru.briratec.superapp.domain.chat.SaveMessageToDatabaseUseCaseImpl
import ru.briratec.superapp.domain.chat.SendAttachmentUseCase
import ru.briratec.superapp.domain.chat.SendAttachmentUseCaseImpl
import ru.briratec.superapp.domain.chat.newmessage.usecase.DeleteAllNewMessagesUseCase
import ru.briratec.superapp.domain.chat.newmessage.usecase.DeleteAllNewMessagesUseCaseImpl
import ru.briratec.superapp.domain.chat.newmessage.usecase.DeleteNewMessageUseCase
import ru.briratec.superapp.domain.chat.newmessage.usecase.DeleteNewMessageUseCaseImpl
import ru.briratec.superapp.domain.chat.newmessage.usecase.GetAllNewMessagesChangesUseCase
import ru.briratec.superapp.domain.chat.newmessage.usecase.GetAllNewMessagesChangesUseCaseImpl
import ru.briratec.superapp.domain.chat.newmessage.usecase.GetNewMessageChangesUseCase
import ru.briratec.superapp.domain.chat.newmessage.usecase.GetNewMessageChangesUseCaseImpl
import ru.briratec.superapp.domain.chat.newmessage.usecase.GetNewMessageUrlUseCase
import ru.briratec.superapp.domain.chat.newmessage.usecase.GetNewMessageUrlUseCaseImpl
import ru.briratec.superapp.domain.chat.newmessage.usecase.SaveAllNewMessagesUseCase
import ru.briratec.superapp.domain.chat.newmessage.usecase.SaveAllNewMessagesUseCaseImpl
import ru.briratec.superapp.domain.chat.newmessage.usecase.SaveNewMessageUseCase
import ru.briratec.superapp.domain.chat.newmessage.usecase.SaveNewMessageUseCaseImpl
import ru.briratec.superapp.domain.chat.newmessage.usecase.UpdateNewMessageChangesUseCase
import ru.briratec.superapp.domain.chat.newmessage.usecase.UpdateNewMessageChangesUseCaseImpl
import ru.briratec.superapp.domain.chats.GetDialogsUseCase
import ru.briratec.superapp.domain.chats.GetDialogsUseCaseImpl
import ru.briratec.superapp.domain.choosedoctor.GetDoctorsListUseCase
import ru.briratec.superapp.domain.choosedoctor.GetDoctorsListUseCaseImpl
import ru.briratec.superapp.domain.clinics.GetClinicDescriptionUseCase
import ru.briratec.superapp.domain.clinics.GetClinicDescriptionUseCaseImpl
import ru.briratec.superapp.domain.clinics.GetClinicsByDoctorSpecialityUseCase
import ru.briratec.superapp.domain.clinics.GetClinicsByDoctorSpecialityUseCaseImpl
import ru.briratec.superapp.domain.configurationcontroller.GetAppVersionStatusUseCase
import ru.briratec.superapp.domain.configurationcontroller.GetAppVersionStatusUseCaseImpl
import ru.briratec.superapp.domain.configurationcontroller.GetDocumentsUseCase
import ru.briratec.superapp.domain.configurationcontroller.GetDocumentsUseCaseImpl
import ru.briratec.superapp.domain.configurationcontroller.SaveDocumentsUseCase
import ru.briratec.superapp.domain.configurationcontroller.SaveDocumentsUseCaseImpl
import ru.briratec.superapp.domain.consultation.GetDoctorSpecialitiesUseCase
import ru.briratec.superapp.domain.consultation.GetDoctorSpecialitiesUseCaseImpl
import ru.briratec.superapp.domain.consultation.GetSymptomsListUseCase
import ru.briratec.superapp.domain.consultation.GetSymptomsListUseCaseImpl
import ru.briratec.superapp.domain.consultationfinished.GetQualityCheckListUseCase
import ru.briratec.superapp.domain.consultationfinished.GetQualityCheckListUseCaseImpl
import ru.briratec.superapp.domain.consultationfinished.SendQualityCheckListUseCase
import ru.briratec.superapp.domain.consultationfinished.SendQualityCheckListUseCaseImpl
import ru.briratec.superapp.domain.dashboard.GetCheckupInfoUseCase
import ru.briratec.superapp.domain.dashboard.GetCheckupInfoUseCaseImpl
import ru.briratec.superapp.domain.dashboard.GetDashboardCheckupsUseCase
import ru.briratec.superapp.domain.dashboard.GetDashboardCheckupsUseCaseImpl
import ru.briratec.superapp.domain.dashboard.GetDashboardHealthServicesUseCase
import ru.briratec.superapp.domain.dashboard.GetDashboardHealthServicesUseCaseImpl
import ru.briratec.superapp.domain.dashboard.GetDashboardProductsUseCase
import ru.briratec.superapp.domain.dashboard.GetDashboardProductsUseCaseImpl
import ru.briratec.superapp.domain.dashboard.GetDashboardStoriesFeedUseCase
import ru.briratec.superapp.domain.dashboard.GetDashboardStoriesFeedUseCaseImpl
import ru.briratec.superapp.domain.dashboard.GetMedicalEventsPageUseCase
import ru.briratec.superapp.domain.dashboard.GetMedicalEventsPageUseCaseImpl
import ru.briratec.superapp.domain.dashboard.GetMyHealthAndRmsEventsListUseCase
import ru.briratec.superapp.domain.dashboard.GetMyHealthAndRmsEventsListUseCaseImpl
import ru.briratec.superapp.domain.dashboard.GetPspStoriesFeedUseCase
import ru.briratec.superapp.domain.dashboard.GetPspStoriesFeedUseCaseImpl
import ru.briratec.superapp.domain.dashboard.GetUsefulArticleInfoUseCase
import ru.briratec.superapp.domain.dashboard.GetUsefulArticleInfoUseCaseImpl
import ru.briratec.superapp.domain.discount.GetDiscountsDataUseCase
import ru.briratec.superapp.domain.discount.GetDiscountsDataUseCaseImpl
import ru.briratec.superapp.domain.discount.GetDiscountsFeedDataUseCase
import ru.briratec.superapp.domain.discount.GetDiscountsFeedDataUseCaseImpl
import ru.briratec.superapp.domain.discount.GetLightPspCommonDiscountsUseCase
import ru.briratec.superapp.domain.discount.GetLightPspCommonDiscountsUseCaseImpl
import ru.briratec.superapp.domain.download.DownloadMedCardProtocolUseCase
import ru.briratec.superapp.domain.download.DownloadMedCardProtocolUseCaseImpl
import ru.briratec.superapp.domain.download.GetMedCardProtocolUseCase
import ru.briratec.superapp.domain.download.GetMedCardProtocolUseCaseImpl
import ru.briratec.superapp.domain.events.ObserveAppEventUseCaseImpl
import ru.briratec.superapp.domain.events.ObserveUpdatingEventsUseCase
import ru.briratec.superapp.domain.events.SendUpdatingEventUseCase
import ru.briratec.superapp.domain.events.SendUpdatingUseCaseImpl
import ru.briratec.superapp.domain.featuretoggle.GetFeatureTogglesUseCase
import ru.briratec.superapp.domain.featuretoggle.GetFeatureTogglesUseCaseImpl
import ru.briratec.superapp.domain.guaranteeletter.CancelGuaranteeLetterUseCase
import ru.briratec.superapp.domain.guaranteeletter.CancelGuaranteeLetterUseCaseImpl
import ru.briratec.superapp.domain.guaranteeletter.CancelPreorderUseCase
import ru.briratec.superapp.domain.guaranteeletter.CancelPreorderUseCaseImpl
import ru.briratec.superapp.domain.guaranteeletter.CreateOfflineAppointmentUseCase
import ru.briratec.superapp.domain.guaranteeletter.CreateOfflineAppointmentUseCaseImpl
import ru.briratec.superapp.domain.guaranteeletter.GetAppointmentInfoUseCase
import ru.briratec.superapp.domain.guaranteeletter.GetAppointmentInfoUseCaseImpl
import ru.briratec.superapp.domain.guaranteeletter.GetCitiesUseCase
import ru.briratec.superapp.domain.guaranteeletter.GetCitiesUseCaseImpl
import ru.briratec.superapp.domain.guaranteeletter.GetClinicsUseCase
import ru.briratec.superapp.domain.guaranteeletter.GetClinicsUseCaseImpl
import ru.briratec.superapp.domain.guaranteeletter.GetGuaranteeLetterCancelReasonsUseCase
import ru.briratec.superapp.domain.guaranteeletter.GetGuaranteeLetterCancelReasonsUseCaseImpl
import ru.briratec.superapp.domain.guaranteeletter.GetGuaranteeLetterSuccessInfoUseCase
import ru.briratec.superapp.domain.guaranteeletter.GetGuaranteeLetterSuccessInfoUseCaseImpl
import ru.briratec.superapp.domain.guaranteeletter.GetPreorderCancelReasonsUseCase
import ru.briratec.superapp.domain.guaranteeletter.GetPreorderCancelReasonsUseCaseImpl
import ru.briratec.superapp.domain.guaranteeletter.GetUserInitLocationUseCase
import ru.briratec.superapp.domain.guaranteeletter.GetUserInitLocationUseCaseImpl
import ru.briratec.superapp.domain.guaranteeletter.UpdateOfflineAppointmentUseCase
import ru.briratec.superapp.domain.guaranteeletter.UpdateOfflineAppointmentUseCaseImpl
import ru.briratec.superapp.domain.lightpsp.dashboard.GetHealthMonitorInfoUseCase
import ru.briratec.superapp.domain.lightpsp.dashboard.GetHealthMonitorInfoUseCaseImpl
import ru.briratec.superapp.domain.lightpsp.dashboard.GetLightPspCoursesUseCase
import ru.briratec.superapp.domain.lightpsp.dashboard.GetLightPspCoursesUseCaseImpl
import ru.briratec.superapp.domain.lightpsp.dashboard.GetLightPspFeaturesForDialogUseCase
import ru.briratec.superapp.domain.lightpsp.dashboard.GetLightPspFeaturesForDialogUseCaseImpl
import ru.briratec.superapp.domain.lightpsp.dashboard.GetLightPspFeaturesInfoUseCase
import ru.briratec.superapp.domain.lightpsp.dashboard.GetLightPspFeaturesInfoUseCaseImpl
import ru.briratec.superapp.domain.lightpsp.dashboard.GetLightPspInstructionsUseCase
import ru.briratec.superapp.domain.lightpsp.dashboard.GetLightPspInstructionsUseCaseImpl
import ru.briratec.superapp.domain.lightpsp.dashboard.GetLightPspScreenAndFeaturesInfoUseCase
import ru.briratec.superapp.domain.lightpsp.dashboard.GetLightPspScreenAndFeaturesInfoUseCaseImpl
import ru.briratec.superapp.domain.lightpsp.dashboard.GetMyConsultationsInfoUseCase
import ru.briratec.superapp.domain.lightpsp.dashboard.GetMyConsultationsInfoUseCaseImpl
import ru.briratec.superapp.domain.lightpsp.dashboard.SendLightPspFeaturesForDialogCompleteUseCase
import ru.briratec.superapp.domain.lightpsp.dashboard.SendLightPspFeaturesForDialogCompleteUseCaseImpl
import ru.briratec.superapp.domain.lightpsp.dashboard.SendLightPspInfoBannerCloseUseCase
import ru.briratec.superapp.domain.lightpsp.dashboard.SendLightPspInfoBannerCloseUseCaseImpl
import ru.briratec.superapp.domain.lightpsp.drugchoice.GetLightPspDrugsUseCase
import ru.briratec.superapp.domain.lightpsp.drugchoice.GetLightPspDrugsUseCaseImpl
import ru.briratec.superapp.domain.lightpsp.drugchoice.SendLightPspDrugsUseCase
import ru.briratec.superapp.domain.lightpsp.drugchoice.SendLightPspDrugsUseCaseImpl
import ru.briratec.superapp.domain.lightpsp.findyourdoctor.GetLightPspDoctorUseCase
import ru.briratec.superapp.domain.lightpsp.findyourdoctor.GetLightPspDoctorUseCaseImpl
import ru.briratec.superapp.domain.lightpsp.findyourdoctor.LightPspGetDoctorsUseCase
import ru.briratec.superapp.domain.lightpsp.findyourdoctor.LightPspGetDoctorsUseCaseImpl
import ru.briratec.superapp.domain.lightpsp.findyourdoctor.LightPspSetDoctorUseCase
import ru.briratec.superapp.domain.lightpsp.findyourdoctor.LightPspSetDoctorUseCaseImpl
import ru.briratec.superapp.domain.lightpsp.healthdiary.GetLightPspSurveyHealthDiaryFillingStatusUseCase
import ru.briratec.superapp.domain.lightpsp.healthdiary.GetLightPspSurveyHealthDiaryFillingStatusUseCaseImpl
import ru.briratec.superapp.domain.lightpsp.healthdiary.GetLightPspSurveyHealthDiaryQuestionsUseCase
import ru.briratec.superapp.domain.lightpsp.healthdiary.GetLightPspSurveyHealthDiaryQuestionsUseCaseImpl
import ru.briratec.superapp.domain.lightpsp.healthdiary.SendLightPspSurveyHealthDiaryUserAnswersUseCase
import ru.briratec.superapp.domain.lightpsp.healthdiary.SendLightPspSurveyHealthDiaryUserAnswersUseCaseImpl
import ru.briratec.superapp.domain.lightpsp.healthindicators.GetLightPspHealthIndicatorsStatusUseCase
import ru.briratec.superapp.domain.lightpsp.healthindicators.GetLightPspHealthIndicatorsStatusUseCaseImpl
import ru.briratec.superapp.domain.lightpsp.healthindicators.GetLightPspHealthIndicatorsUseCase
import ru.briratec.superapp.domain.lightpsp.healthindicators.GetLightPspHealthIndicatorsUseCaseImpl
import ru.briratec.superapp.domain.lightpsp.healthindicators.SendLightPspHealthIndicatorsUseCase
import ru.briratec.superapp.domain.lightpsp.healthindicators.SendLightPspHealthIndicatorsUseCaseImpl
import ru.briratec.superapp.domain.lightpsp.healthmonitorstatistics.GetLightPspHealthDiaryStatisticPdfUseCase
import ru.briratec.superapp.domain.lightpsp.healthmonitorstatistics.GetLightPspHealthDiaryStatisticPdfUseCaseImpl
import ru.briratec.superapp.domain.lightpsp.healthmonitorstatistics.GetLightPspHealthIndicatorsStatisticPdfUseCase
import ru.briratec.superapp.domain.lightpsp.healthmonitorstatistics.GetLightPspHealthIndicatorsStatisticPdfUseCaseImpl
import ru.briratec.superapp.domain.lightpsp.healthmonitorstatistics.GetLightPspHealthMonitorStatisticsMonthsUseCase
import ru.briratec.superapp.domain.lightpsp.healthmonitorstatistics.GetLightPspHealthMonitorStatisticsMonthsUseCaseImpl
import ru.briratec.superapp.domain.lightpsp.mylocation.LightPspGetMyLocationUseCase
import ru.briratec.superapp.domain.lightpsp.mylocation.LightPspGetMyLocationUseCaseImpl
import ru.briratec.superapp.domain.lightpsp.onboarding.SendLightPspOnboardingDoneUseCase
import ru.briratec.superapp.domain.lightpsp.onboarding.SendLightPspOnboardingDoneUseCaseImpl
import ru.briratec.superapp.domain.lightpsp.recommendations.GetLightPspRecommendationsDataUseCase
import ru.briratec.superapp.domain.lightpsp.recommendations.GetLightPspRecommendationsDataUseCaseImpl
import ru.briratec.superapp.domain.lightpsp.selfdiagnosistests.GetSelfDiagnosisTestByIdUseCase
import ru.briratec.superapp.domain.lightpsp.selfdiagnosistests.GetSelfDiagnosisTestByIdUseCaseImpl
import ru.briratec.superapp.domain.lightpsp.selfdiagnosistests.GetSelfDiagnosisTestsDataUseCase
import ru.briratec.superapp.domain.lightpsp.selfdiagnosistests.GetSelfDiagnosisTestsDataUseCaseImpl
import ru.briratec.superapp.domain.lightpsp.selfdiagnosistests.GetSelfDiagnosisTestsIntroUseCase
import ru.briratec.superapp.domain.lightpsp.selfdiagnosistests.GetSelfDiagnosisTestsIntroUseCaseImpl
import ru.briratec.superapp.domain.lightpsp.selfdiagnosistests.GetSelfDiagnosisTestsResultsUseCase
import ru.briratec.superapp.domain.lightpsp.selfdiagnosistests.GetSelfDiagnosisTestsResultsUseCaseImpl
import ru.briratec.superapp.domain.lightpsp.selfdiagnosistests.GetSelfDiagnosisTestsStatusUseCase
import ru.briratec.superapp.domain.lightpsp.selfdiagnosistests.GetSelfDiagnosisTestsStatusUseCaseImpl
import ru.briratec.superapp.domain.lightpsp.selfdiagnosistests.SendSelfDiagnosisTestQuestionAnswersUseCase
import ru.briratec.superapp.domain.lightpsp.selfdiagnosistests.SendSelfDiagnosisTestQuestionAnswersUseCaseImpl
import ru.briratec.superapp.domain.lightpsp.survey.GetLightPspSurveyQuestionsUseCase
import ru.briratec.superapp.domain.lightpsp.survey.GetLightPspSurveyQuestionsUseCaseImpl
import ru.briratec.superapp.domain.lightpsp.survey.SendLightPspSurveyUserAnswersUseCase
import ru.briratec.superapp.domain.lightpsp.survey.SendLightPspSurveyUserAnswersUseCaseImpl
import ru.briratec.superapp.domain.logs.GetLogsUseCase
import ru.briratec.superapp.domain.logs.GetLogsUseCaseImpl
import ru.briratec.superapp.domain.med.doctor.CancelDoctorAppointmentUseCase
import ru.briratec.superapp.domain.med.doctor.CancelDoctorAppointmentUseCaseImpl
import ru.briratec.superapp.domain.med.doctor.GetDoctorAppointmentInfoUseCase
import ru.briratec.superapp.domain.med.doctor.GetDoctorAppointmentInfoUseCaseImpl
import ru.briratec.superapp.domain.med.doctor.GetDoctorInfoUseCase
import ru.briratec.superapp.domain.med.doctor.GetDoctorInfoUseCaseImpl
import ru.briratec.superapp.domain.med.doctor.GetDoctorScheduleByDateUseCase
import ru.briratec.superapp.domain.med.doctor.GetDoctorScheduleByDateUseCaseImpl
import ru.briratec.superapp.domain.med.doctor.GetDoctorScheduleUseCase
import ru.briratec.superapp.domain.med.doctor.GetDoctorScheduleUseCaseImpl
import ru.briratec.superapp.domain.med.doctor.MakeDoctorAppointmentUseCase
import ru.briratec.superapp.domain.med.doctor.MakeDoctorAppointmentUseCaseImpl
import ru.briratec.superapp.domain.medcard.DownloadCalendarEventFileUseCase
import ru.briratec.superapp.domain.medcard.DownloadCalendarEventFileUseCaseImpl
import ru.briratec.superapp.domain.medcard.GetActiveMedicalEventsUseCase
import ru.briratec.superapp.domain.medcard.GetActiveMedicalEventsUseCaseImpl
import ru.briratec.superapp.domain.medcard.GetCounNewHistoricalEventsUseCase
import ru.briratec.superapp.domain.medcard.GetCountNewHistoricalEventsUseCaseImpl
import ru.briratec.superapp.domain.medcard.GetEventAppointmentInfoUseCase
import ru.briratec.superapp.domain.medcard.GetEventAppointmentInfoUseCaseImpl
import ru.briratec.superapp.domain.medcard.GetEventsListUseCase
import ru.briratec.superapp.domain.medcard.GetEventsListUseCaseImpl
import ru.briratec.superapp.domain.medcard.GetMedCardUseCase
import ru.briratec.superapp.domain.medcard.GetMedCardUseCaseImpl
import ru.briratec.superapp.domain.medcard.GetMedicalEventUseCase
import ru.briratec.superapp.domain.medcard.GetMedicalEventUseCaseImpl
import ru.briratec.superapp.domain.medcard.MarkAllMedicalEventsAsReadUseCase
import ru.briratec.superapp.domain.medcard.MarkAllMedicalEventsAsReadUseCaseImpl
import ru.briratec.superapp.domain.medcard.SetMedicalEventAsViewedUseCase
import ru.briratec.superapp.domain.medcard.SetMedicalEventAsViewedUseCaseImpl
import ru.briratec.superapp.domain.medcard.filters.GetMedcardFiltersUseCase
import ru.briratec.superapp.domain.medcard.filters.GetMedcardFiltersUseCaseImpl
import ru.briratec.superapp.domain.medpacs.ActivateMedPackUseCase
import ru.briratec.superapp.domain.medpacs.ActivateMedPackUseCaseImpl
import ru.briratec.superapp.domain.medpacs.GetDrugsInsuranceUseCase
import ru.briratec.superapp.domain.medpacs.GetDrugsInsuranceUseCaseImpl
import ru.briratec.superapp.domain.medpacs.GetEmergencyPhoneUseCase
import ru.briratec.superapp.domain.medpacs.GetEmergencyPhoneUseCaseImpl
import ru.briratec.superapp.domain.medpacs.GetFutureEventsBySidUseCase
import ru.briratec.superapp.domain.medpacs.GetFutureEventsBySidUseCaseImpl
import ru.briratec.superapp.domain.medpacs.GetMedPackActiveReferralsUseCase
import ru.briratec.superapp.domain.medpacs.GetMedPackActiveReferralsUseCaseImpl
import ru.briratec.superapp.domain.medpacs.GetMedPackUserInfoUseCase
import ru.briratec.superapp.domain.medpacs.GetMedPackUserInfoUseCaseImpl
import ru.briratec.superapp.domain.medpacs.GetRmsMedicalEventUseCase
import ru.briratec.superapp.domain.medpacs.GetRmsMedicalEventUseCaseImpl
import ru.briratec.superapp.domain.medpacs.SendOnEmergencyCallUseCase
import ru.briratec.superapp.domain.medpacs.SendOnEmergencyCallUseCaseImpl
import ru.briratec.superapp.domain.medpacs.SendPlannedHospitalizationDataUseCase
import ru.briratec.superapp.domain.medpacs.SendPlannedHospitalizationDataUseCaseImpl
import ru.briratec.superapp.domain.medpacs.SetGuaranteeLetterUsageUseCase
import ru.briratec.superapp.domain.medpacs.SetGuaranteeLetterUsageUseCaseImpl
import ru.briratec.superapp.domain.medpacs.SetReferralVisibilityUseCase
import ru.briratec.superapp.domain.medpacs.SetReferralVisibilityUseCaseImpl
import ru.briratec.superapp.domain.medpacs.UpdateMedPackScreenStateUseCase
import ru.briratec.superapp.domain.medpacs.UpdateMedPackScreenStateUseCaseImpl
import ru.briratec.superapp.domain.notification.GetPushTokenUseCase
import ru.briratec.superapp.domain.notification.GetPushTokenUseCaseImpl
import ru.briratec.superapp.domain.notification.ObservePushTokenUseCase
import ru.briratec.superapp.domain.notification.ObservePushTokenUseCaseImpl
import ru.briratec.superapp.domain.notification.UpdatePushTokenUseCase
import ru.briratec.superapp.domain.notification.UpdatePushTokenUseCaseImpl
import ru.briratec.superapp.domain.orders.GetOrdersUseCase
import ru.briratec.superapp.domain.orders.GetOrdersUseCaseImpl
import ru.briratec.superapp.domain.pdfviewer.CreatePdfInputStreamUseCase
import ru.briratec.superapp.domain.pdfviewer.CreatePdfInputStreamUseCaseImpl
import ru.briratec.superapp.domain.pdfviewer.DownloadPdfAttachmentFileUseCase
import ru.briratec.superapp.domain.pdfviewer.DownloadPdfAttachmentFileUseCaseImpl
import ru.briratec.superapp.domain.psp.nativerealization.GetCustomPspProgramsUseCase
import ru.briratec.superapp.domain.psp.nativerealization.GetNewPspNativeByIdUseCase
import ru.briratec.superapp.domain.psp.nativerealization.GetNewPspNativeByIdUseCaseImpl
import ru.briratec.superapp.domain.psp.nativerealization.GetNewPspNativeByTagUseCase
import ru.briratec.superapp.domain.psp.nativerealization.GetNewPspNativeByTagUseCaseImpl
import ru.briratec.superapp.domain.psp.nativerealization.GetNewPspNativeListUseCase
import ru.briratec.superapp.domain.psp.nativerealization.GetNewPspNativeListUseCaseImpl
import ru.briratec.superapp.domain.psp.nativerealization.GetPspNativeListUseCaseImpl
import ru.briratec.superapp.domain.selectapi.CheckUrlHostedUseCase
import ru.briratec.superapp.domain.selectapi.CheckUrlHostedUseCaseImpl
import ru.briratec.superapp.domain.selectapi.GetSelectedApiUseCase
import ru.briratec.superapp.domain.selectapi.GetSelectedApiUseCaseImpl
import ru.briratec.superapp.domain.selectapi.SelectApiUseCase
import ru.briratec.superapp.domain.selectapi.SelectApiUseCaseImpl
import ru.briratec.superapp.domain.terms.GetTermsUseCase
import ru.briratec.superapp.domain.terms.GetTermsUseCaseImpl
import ru.briratec.superapp.domain.user.ChangeUserInfoUseCase
import ru.briratec.superapp.domain.user.ChangeUserInfoUseCaseImpl
import ru.briratec.superapp.domain.user.GetUserFromDbUseCase
import ru.briratec.superapp.domain.user.GetUserFromDbUseCaseImpl
import ru.briratec.superapp.domain.user.GetUserInfoUseCase
import ru.briratec.superapp.domain.user.GetUserInfoUseCaseImpl
import ru.briratec.superapp.domain.user.GetUserSignedDocumentsUseCase
import ru.briratec.superapp.domain.user.GetUserSignedDocumentsUseCaseImpl
import ru.briratec.superapp.domain.user.ObserveDbUserUseCase
import ru.briratec.superapp.domain.user.ObserveDbUserUseCaseImpl
import ru.briratec.superapp.domain.user.SaveToDbUserUseCase
import ru.briratec.superapp.domain.user.SaveToDbUserUseCaseImpl
import ru.briratec.superapp.domain.userflow.DropUserFlowFromRuntimeUseCase
import ru.briratec.superapp.domain.userflow.DropUserFlowFromRuntimeUseCaseImpl
import ru.briratec.superapp.domain.userflow.GetUserFlowAndSaveToRuntimeUseCase
import ru.briratec.superapp.domain.userflow.GetUserFlowAndSaveToRuntimeUseCaseImpl
import ru.briratec.superapp.domain.userflow.GetUserFlowFromRuntimeUseCase
import ru.briratec.superapp.domain.userflow.GetUserFlowFromRuntimeUseCaseImpl
import ru.briratec.superapp.domain.userflow.GetUserFlowUseCase
import ru.briratec.superapp.domain.userflow.GetUserFlowUseCaseImpl
import ru.briratec.superapp.domain.userflow.SaveUserFlowToRuntimeUseCase
import ru.briratec.superapp.domain.userflow.SaveUserFlowToRuntimeUseCaseImpl
import ru.briratec.superapp.domain.validation.ValidationUseCase
import ru.briratec.superapp.domain.validation.ValidationUseCaseImpl

/**
 * Binds every domain use case to its implementation. factory builds a fresh instance per injection;
 * the use cases hold no state of their own.
 */
val UseCaseModule = module {
    // Koin keys this definition on ActivateMedPackUseCase, the type argument, not on
    // ActivateMedPackUseCaseImpl, so a request for the implementation class itself finds nothing
    // in this module. Switching factory to single would make Koin keep one instance and hand that
    // same object to every injector.
    factory<ActivateMedPackUseCase> { ActivateMedPackUseCaseImpl(get()) }
    // Each get() infers its type from the constructor parameter it fills. If the parameter type of
    // CancelDoctorAppointmentUseCaseImpl changes, this line resolves the new type with no edit,
    // and fails at injection time if that type has no definition.
    factory<CancelDoctorAppointmentUseCase> { CancelDoctorAppointmentUseCaseImpl(get()) }
    factory<CancelGuaranteeLetterUseCase> { CancelGuaranteeLetterUseCaseImpl(get()) }
    factory<CancelPreorderUseCase> { CancelPreorderUseCaseImpl(get()) }
    factory<ChangeUserInfoUseCase> { ChangeUserInfoUseCaseImpl(get()) }
    // There are no get() calls, so building a CheckUrlHostedUseCase cannot fail on a missing
    // dependency; each request still allocates a new CheckUrlHostedUseCaseImpl.
    factory<CheckUrlHostedUseCase> { CheckUrlHostedUseCaseImpl() }
    factory<ClearChatMessageDraftsUseCase> { ClearChatMessageDraftsUseCaseImpl(get()) }
    factory<CreateMfaChallengeUseCase> { CreateMfaChallengeUseCaseImpl(get()) }
    factory<CreateOfflineAppointmentUseCase> { CreateOfflineAppointmentUseCaseImpl(get()) }
    // The two arguments are matched by position: the first get() fills the first parameter of
    // CreatePdfInputStreamUseCaseImpl and the second get() fills its second, each with its own
    // type lookup.
    factory<CreatePdfInputStreamUseCase> { CreatePdfInputStreamUseCaseImpl(get(), get()) }
    // A new DeleteAllNewMessagesUseCaseImpl is built per request, so two classes injecting this
    // interface hold different objects, and a field set on one is not seen through the other.
    factory<DeleteAllNewMessagesUseCase> { DeleteAllNewMessagesUseCaseImpl(get()) }
    factory<DeleteChatMessageDraftUseCase> { DeleteChatMessageDraftUseCaseImpl(get()) }
    factory<DeleteNewMessageUseCase> { DeleteNewMessageUseCaseImpl(get()) }
    // Two dependencies are resolved each time a DownloadCalendarEventFileUseCase is requested; any
    // of them that is itself a factory is rebuilt along with this one.
    factory<DownloadCalendarEventFileUseCase> { DownloadCalendarEventFileUseCaseImpl(get(), get()) }
    factory<DownloadChatAttachmentFileUseCase> { DownloadChatAttachmentFileUseCaseImpl(get()) }
    factory<DownloadChatAttachmentImageUseCase> { DownloadChatAttachmentImageUseCaseImpl(get()) }
    factory<DownloadMedCardProtocolUseCase> { DownloadMedCardProtocolUseCaseImpl(get(), get()) }
    factory<DownloadPdfAttachmentFileUseCase> { DownloadPdfAttachmentFileUseCaseImpl(get()) }
    factory<DropUserFlowFromRuntimeUseCase> { DropUserFlowFromRuntimeUseCaseImpl(get()) }
    factory<GetActiveMedicalEventsUseCase> { GetActiveMedicalEventsUseCaseImpl(get()) }
    factory<GetAllNewMessagesChangesUseCase> { GetAllNewMessagesChangesUseCaseImpl(get()) }
    // Koin pairs the interface GetAndSaveUserUseCase with the class
    // GetAndSaveUserUseCaseUseCaseImpl only here. Renaming that class therefore affects Koin
    // resolution through this line and its import alone.
    factory<GetAndSaveUserUseCase> { GetAndSaveUserUseCaseUseCaseImpl(get(), get()) }
    factory<GetAppVersionStatusUseCase> { GetAppVersionStatusUseCaseImpl(get()) }
    factory<GetAppointmentAttributesDataUseCase> { GetAppointmentAttributesDataUseCaseImpl(get()) }
    factory<GetAppointmentInfoUseCase> { GetAppointmentInfoUseCaseImpl(get()) }
    factory<GetCancelReasonsUseCase> { GetCancelReasonsUseCaseImpl(get()) }
    // Three get() calls run every time this factory runs. The objects they return may pull in
    // further definitions, so one request can build a chain of new objects.
    factory<GetChatDialogIdUseCase> { GetChatDialogIdUseCaseImpl(get(), get(), get()) }
    factory<GetChatInfoUseCase> { GetChatInfoUseCaseImpl(get()) }
    factory<GetChatMessageDraftUseCase> { GetChatMessageDraftUseCaseImpl(get()) }
    factory<GetCheckupInfoUseCase> { GetCheckupInfoUseCaseImpl(get()) }
    factory<GetCitiesUseCase> { GetCitiesUseCaseImpl(get()) }
    factory<GetClinicDescriptionUseCase> { GetClinicDescriptionUseCaseImpl(get()) }
    factory<GetClinicsByDoctorSpecialityUseCase> { GetClinicsByDoctorSpecialityUseCaseImpl(get()) }
    factory<GetClinicsUseCase> { GetClinicsUseCaseImpl(get()) }
    // The requested type is GetCounNewHistoricalEventsUseCase and the built class is
    // GetCountNewHistoricalEventsUseCaseImpl. The two spellings are paired only by this line, and
    // each import must match its own spelling.
    factory<GetCounNewHistoricalEventsUseCase> { GetCountNewHistoricalEventsUseCaseImpl(get()) }
    // A request for GetCustomPspProgramsUseCase yields a GetPspNativeListUseCaseImpl. That class
    // is registered under no other type in this module, so through Koin it is reachable only by
    // this interface.
    factory<GetCustomPspProgramsUseCase> { GetPspNativeListUseCaseImpl(get()) }
    factory<GetDashboardCheckupsUseCase> { GetDashboardCheckupsUseCaseImpl(get()) }
    factory<GetDashboardHealthServicesUseCase> { GetDashboardHealthServicesUseCaseImpl(get()) }
    factory<GetDashboardProductsUseCase> { GetDashboardProductsUseCaseImpl(get()) }
    factory<GetDashboardStoriesFeedUseCase> { GetDashboardStoriesFeedUseCaseImpl(get()) }
    factory<GetDialogsUseCase> { GetDialogsUseCaseImpl(get()) }
    factory<GetDiscountsDataUseCase> { GetDiscountsDataUseCaseImpl(get()) }
    factory<GetDiscountsFeedDataUseCase> { GetDiscountsFeedDataUseCaseImpl(get()) }
    factory<GetDoctorAppointmentInfoUseCase> { GetDoctorAppointmentInfoUseCaseImpl(get()) }
    factory<GetDoctorInfoUseCase> { GetDoctorInfoUseCaseImpl(get()) }
    factory<GetDoctorScheduleByDateUseCase> { GetDoctorScheduleByDateUseCaseImpl(get()) }
    factory<GetDoctorScheduleUseCase> { GetDoctorScheduleUseCaseImpl(get()) }
    factory<GetDoctorSpecialitiesUseCase> { GetDoctorSpecialitiesUseCaseImpl(get()) }
    factory<GetDoctorsListUseCase> { GetDoctorsListUseCaseImpl(get()) }
    factory<GetDocumentsUseCase> { GetDocumentsUseCaseImpl(get()) }
    factory<GetDrugsInsuranceUseCase> { GetDrugsInsuranceUseCaseImpl(get()) }
    factory<GetEmergencyPhoneUseCase> { GetEmergencyPhoneUseCaseImpl(get()) }
    factory<GetEventAppointmentInfoUseCase> { GetEventAppointmentInfoUseCaseImpl(get()) }
    factory<GetEventsListUseCase> { GetEventsListUseCaseImpl(get()) }
    // Because definitions are lambdas, a missing definition for a dependency of
    // GetFeatureTogglesUseCaseImpl is reported only when a GetFeatureTogglesUseCase is first
    // requested, not when the module is loaded.
    factory<GetFeatureTogglesUseCase> { GetFeatureTogglesUseCaseImpl(get()) }
    factory<GetFutureEventsBySidUseCase> { GetFutureEventsBySidUseCaseImpl(get()) }
    factory<GetGuaranteeLetterCancelReasonsUseCase> { GetGuaranteeLetterCancelReasonsUseCaseImpl(get()) }
    factory<GetGuaranteeLetterSuccessInfoUseCase> { GetGuaranteeLetterSuccessInfoUseCaseImpl(get()) }
    factory<GetHealthMonitorInfoUseCase> { GetHealthMonitorInfoUseCaseImpl(get()) }
    factory<GetLightPspCommonDiscountsUseCase> { GetLightPspCommonDiscountsUseCaseImpl(get()) }
    factory<GetLightPspCoursesUseCase> { GetLightPspCoursesUseCaseImpl(get()) }
    factory<GetLightPspDoctorUseCase> { GetLightPspDoctorUseCaseImpl(get()) }
    factory<GetLightPspDrugsUseCase> { GetLightPspDrugsUseCaseImpl(get()) }
    factory<GetLightPspFeaturesForDialogUseCase> { GetLightPspFeaturesForDialogUseCaseImpl(get()) }
    factory<GetLightPspFeaturesInfoUseCase> { GetLightPspFeaturesInfoUseCaseImpl(get()) }
    factory<GetLightPspHealthDiaryStatisticPdfUseCase> { GetLightPspHealthDiaryStatisticPdfUseCaseImpl(get()) }
    factory<GetLightPspHealthIndicatorsStatisticPdfUseCase> { GetLightPspHealthIndicatorsStatisticPdfUseCaseImpl(get()) }
    factory<GetLightPspHealthIndicatorsStatusUseCase> { GetLightPspHealthIndicatorsStatusUseCaseImpl(get()) }
    factory<GetLightPspHealthIndicatorsUseCase> { GetLightPspHealthIndicatorsUseCaseImpl(get()) }
    factory<GetLightPspHealthMonitorStatisticsMonthsUseCase> { GetLightPspHealthMonitorStatisticsMonthsUseCaseImpl(get()) }
    factory<GetLightPspInstructionsUseCase> { GetLightPspInstructionsUseCaseImpl(get()) }
    factory<GetLightPspRecommendationsDataUseCase> { GetLightPspRecommendationsDataUseCaseImpl(get()) }
    factory<GetLightPspScreenAndFeaturesInfoUseCase> { GetLightPspScreenAndFeaturesInfoUseCaseImpl(get()) }
    factory<GetLightPspSurveyHealthDiaryFillingStatusUseCase> { GetLightPspSurveyHealthDiaryFillingStatusUseCaseImpl(get()) }
    factory<GetLightPspSurveyHealthDiaryQuestionsUseCase> { GetLightPspSurveyHealthDiaryQuestionsUseCaseImpl(get()) }
    factory<GetLightPspSurveyQuestionsUseCase> { GetLightPspSurveyQuestionsUseCaseImpl(get()) }
    factory<GetLoginChallengeUseCase> { GetLoginChallengeUseCaseImpl(get()) }
    factory<GetLogsUseCase> { GetLogsUseCaseImpl(get()) }
    factory<GetMedCardProtocolUseCase> { GetMedCardProtocolUseCaseImpl(get()) }
    // GetMedCardUseCaseImpl takes three arguments, each resolved in parameter order on the thread
    // that performs the injection.
    factory<GetMedCardUseCase> { GetMedCardUseCaseImpl(get(), get(), get()) }
    factory<GetMedPackActiveReferralsUseCase> { GetMedPackActiveReferralsUseCaseImpl(get()) }
    factory<GetMedPackUserInfoUseCase> { GetMedPackUserInfoUseCaseImpl(get()) }
    factory<GetMedcardFiltersUseCase> { GetMedcardFiltersUseCaseImpl(get()) }
    factory<GetMedicalEventUseCase> { GetMedicalEventUseCaseImpl(get()) }
    factory<GetMedicalEventsPageUseCase> { GetMedicalEventsPageUseCaseImpl(get()) }
    // Like CheckUrlHostedUseCaseImpl, GetMyConsultationsInfoUseCaseImpl is built with no
    // arguments, so this definition depends on nothing else in the graph.
    factory<GetMyConsultationsInfoUseCase> { GetMyConsultationsInfoUseCaseImpl() }
    factory<GetMyHealthAndRmsEventsListUseCase> { GetMyHealthAndRmsEventsListUseCaseImpl(get(), get()) }
    factory<GetNewMessageChangesUseCase> { GetNewMessageChangesUseCaseImpl(get()) }
    // ChatNewMessageIndicationManagerImpl.run calls execute(Unit) on a GetNewMessageUrlUseCase and
    // connects its socket to the result. A GetNewMessageUrlUseCase resolved through Koin is a new
    // GetNewMessageUrlUseCaseImpl built on this line.
    factory<GetNewMessageUrlUseCase> { GetNewMessageUrlUseCaseImpl(get()) }
    factory<GetNewPspNativeByIdUseCase> { GetNewPspNativeByIdUseCaseImpl(get()) }
    factory<GetNewPspNativeByTagUseCase> { GetNewPspNativeByTagUseCaseImpl(get()) }
    factory<GetNewPspNativeListUseCase> { GetNewPspNativeListUseCaseImpl(get()) }
    factory<GetOrdersUseCase> { GetOrdersUseCaseImpl(get()) }
    factory<GetPreorderCancelReasonsUseCase> { GetPreorderCancelReasonsUseCaseImpl(get()) }
    factory<GetPspStoriesFeedUseCase> { GetPspStoriesFeedUseCaseImpl(get()) }
    factory<GetPushTokenUseCase> { GetPushTokenUseCaseImpl(get()) }
    factory<GetQualityCheckListUseCase> { GetQualityCheckListUseCaseImpl(get()) }
    factory<GetRmsMedicalEventUseCase> { GetRmsMedicalEventUseCaseImpl(get()) }
    // GetSelectedApiUseCase and SelectApiUseCase are separate factories with one dependency each,
    // so injecting both creates two unrelated implementation objects.
    factory<GetSelectedApiUseCase> { GetSelectedApiUseCaseImpl(get()) }
    factory<GetSelfDiagnosisTestByIdUseCase> { GetSelfDiagnosisTestByIdUseCaseImpl(get()) }
    factory<GetSelfDiagnosisTestsDataUseCase> { GetSelfDiagnosisTestsDataUseCaseImpl(get(), get(), get()) }
    factory<GetSelfDiagnosisTestsIntroUseCase> { GetSelfDiagnosisTestsIntroUseCaseImpl(get()) }
    factory<GetSelfDiagnosisTestsResultsUseCase> { GetSelfDiagnosisTestsResultsUseCaseImpl(get()) }
    factory<GetSelfDiagnosisTestsStatusUseCase> { GetSelfDiagnosisTestsStatusUseCaseImpl(get()) }
    factory<GetSymptomsListUseCase> { GetSymptomsListUseCaseImpl(get()) }
    factory<GetTermsUseCase> { GetTermsUseCaseImpl(get()) }
    factory<GetTokensUseCase> { GetTokensUseCaseImpl(get(), get()) }
    factory<GetUsefulArticleInfoUseCase> { GetUsefulArticleInfoUseCaseImpl(get()) }
    // GetUserFlowAndSaveToRuntimeUseCaseImpl takes two dependencies. Like every factory here, it
    // is rebuilt per request, so a field set on one instance is not visible to the next injection.
    factory<GetUserFlowAndSaveToRuntimeUseCase> { GetUserFlowAndSaveToRuntimeUseCaseImpl(get(), get()) }
    factory<GetUserFlowFromRuntimeUseCase> { GetUserFlowFromRuntimeUseCaseImpl(get(), get()) }
    factory<GetUserFlowUseCase> { GetUserFlowUseCaseImpl(get()) }
    factory<GetUserFromDbUseCase> { GetUserFromDbUseCaseImpl(get()) }
    factory<GetUserInfoUseCase> { GetUserInfoUseCaseImpl(get()) }
    factory<GetUserInitLocationUseCase> { GetUserInitLocationUseCaseImpl(get()) }
    factory<GetUserSignedDocumentsUseCase> { GetUserSignedDocumentsUseCaseImpl(get()) }
    // GetVoxConferenceDataUseCaseImpl, GetVoxLoginTokenUseCaseImpl and GetVoxLoginUriUseCaseImpl
    // each take two arguments, so requesting all three resolves six arguments and builds three new
    // objects.
    factory<GetVoxConferenceDataUseCase> { GetVoxConferenceDataUseCaseImpl(get(), get()) }
    factory<GetVoxLoginTokenUseCase> { GetVoxLoginTokenUseCaseImpl(get(), get()) }
    factory<GetVoxLoginUriUseCase> { GetVoxLoginUriUseCaseImpl(get(), get()) }
    factory<LightPspGetDoctorsUseCase> { LightPspGetDoctorsUseCaseImpl(get()) }
    factory<LightPspGetMyLocationUseCase> { LightPspGetMyLocationUseCaseImpl(get()) }
    factory<LightPspSetDoctorUseCase> { LightPspSetDoctorUseCaseImpl(get()) }
    // LoginEsiaUseCaseImpl needs three resolved arguments, filled in constructor order.
    factory<LoginEsiaUseCase> { LoginEsiaUseCaseImpl(get(), get(), get()) }
    // Five positional get() calls make this the largest definition in the module. A new
    // constructor parameter without a default value needs a get() in the matching position, or
    // this line stops compiling.
    factory<LoginPhoneUseCase> { LoginPhoneUseCaseImpl(get(), get(), get(), get(), get()) }
    factory<MakeDoctorAppointmentUseCase> { MakeDoctorAppointmentUseCaseImpl(get(), get()) }
    factory<MakePaymentUseCase> { MakePaymentUseCaseImpl(get()) }
    factory<MarkAllMedicalEventsAsReadUseCase> { MarkAllMedicalEventsAsReadUseCaseImpl(get()) }
    factory<ObserveDbUserUseCase> { ObserveDbUserUseCaseImpl(get()) }
    factory<ObservePushTokenUseCase> { ObservePushTokenUseCaseImpl(get()) }
    // Requests for ObserveUpdatingEventsUseCase get an ObserveAppEventUseCaseImpl. The class name
    // does not follow the interface name, so trace by the interface when looking for which class
    // runs.
    factory<ObserveUpdatingEventsUseCase> { ObserveAppEventUseCaseImpl(get()) }
    factory<OneTimeAnalyticsUseCase> { OneTimeAnalyticsUseCaseImpl(get(), get()) }
    // RefreshFirebaseTokenUseCaseImpl here and RemoveFirebaseTokenUseCaseImpl two lines below each
    // take four arguments; changing the parameter list of one does not touch the other's line.
    factory<RefreshFirebaseTokenUseCase> { RefreshFirebaseTokenUseCaseImpl(get(), get(), get(), get()) }
    factory<RefreshTokenUseCase> { RefreshTokenUseCaseImpl(get()) }
    factory<RemoveFirebaseTokenUseCase> { RemoveFirebaseTokenUseCaseImpl(get(), get(), get(), get()) }
    factory<SaveAllNewMessagesUseCase> { SaveAllNewMessagesUseCaseImpl(get()) }
    factory<SaveChatMessageDraftUseCase> { SaveChatMessageDraftUseCaseImpl(get()) }
    factory<SaveDocumentsUseCase> { SaveDocumentsUseCaseImpl(get()) }
    factory<SaveMessageToDatabaseUseCase> { SaveMessageToDatabaseUseCaseImpl(get()) }
    factory<SaveNewMessageUseCase> { SaveNewMessageUseCaseImpl(get()) }
    factory<SaveToDbUserUseCase> { SaveToDbUserUseCaseImpl(get()) }
    factory<SaveUserFlowToRuntimeUseCase> { SaveUserFlowToRuntimeUseCaseImpl(get()) }
    factory<SelectApiUseCase> { SelectApiUseCaseImpl(get()) }
    factory<SendAttachmentUseCase> { SendAttachmentUseCaseImpl(get()) }
    factory<SendLightPspDrugsUseCase> { SendLightPspDrugsUseCaseImpl(get()) }
    factory<SendLightPspFeaturesForDialogCompleteUseCase> { SendLightPspFeaturesForDialogCompleteUseCaseImpl(get()) }
    factory<SendLightPspHealthIndicatorsUseCase> { SendLightPspHealthIndicatorsUseCaseImpl(get()) }
    factory<SendLightPspInfoBannerCloseUseCase> { SendLightPspInfoBannerCloseUseCaseImpl(get()) }
    factory<SendLightPspOnboardingDoneUseCase> { SendLightPspOnboardingDoneUseCaseImpl(get()) }
    factory<SendLightPspSurveyHealthDiaryUserAnswersUseCase> { SendLightPspSurveyHealthDiaryUserAnswersUseCaseImpl(get()) }
    factory<SendLightPspSurveyUserAnswersUseCase> { SendLightPspSurveyUserAnswersUseCaseImpl(get()) }
    factory<SendOnEmergencyCallUseCase> { SendOnEmergencyCallUseCaseImpl(get()) }
    factory<SendPlannedHospitalizationDataUseCase> { SendPlannedHospitalizationDataUseCaseImpl(get()) }
    factory<SendQualityCheckListUseCase> { SendQualityCheckListUseCaseImpl(get()) }
    factory<SendSelfDiagnosisTestQuestionAnswersUseCase> { SendSelfDiagnosisTestQuestionAnswersUseCaseImpl(get()) }
    // SendUpdatingEventUseCase resolves to SendUpdatingUseCaseImpl, another pairing where the
    // class name is not the interface name plus Impl.
    factory<SendUpdatingEventUseCase> { SendUpdatingUseCaseImpl(get()) }
    factory<SetGuaranteeLetterUsageUseCase> { SetGuaranteeLetterUsageUseCaseImpl(get()) }
    factory<SetMedicalEventAsViewedUseCase> { SetMedicalEventAsViewedUseCaseImpl(get()) }
    factory<SetReferralVisibilityUseCase> { SetReferralVisibilityUseCaseImpl(get()) }
    factory<SubmitMfaUseCase> { SubmitMfaUseCaseImpl(get()) }
    // Four dependencies are resolved for UpdateMedPackScreenStateUseCaseImpl, so one request for
    // this interface can fail on any of four missing definitions.
    factory<UpdateMedPackScreenStateUseCase> { UpdateMedPackScreenStateUseCaseImpl(get(), get(), get(), get()) }
    factory<UpdateNewMessageChangesUseCase> { UpdateNewMessageChangesUseCaseImpl(get()) }
    factory<UpdateOfflineAppointmentUseCase> { UpdateOfflineAppointmentUseCaseImpl(get()) }
    factory<UpdatePushTokenUseCase> { UpdatePushTokenUseCaseImpl(get()) }
    // This is the third definition built with no arguments, after CheckUrlHostedUseCaseImpl and
    // GetMyConsultationsInfoUseCaseImpl. It closes the alphabetical list, whose order has no
    // effect on lookup.
    factory<ValidationUseCase> { ValidationUseCaseImpl() }
}
