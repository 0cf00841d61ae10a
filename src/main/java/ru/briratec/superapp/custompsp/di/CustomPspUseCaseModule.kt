/*
 * Binds each custom PSP use-case interface to its implementation for Koin. All ten bindings are
 * factories, so every injection builds a new instance and no use case keeps state between the
 * places that inject it. Each implementation gets a single dependency through get(), which is
 * resolved by type when the factory runs. If no loaded module binds that type, the failure appears
 * at the first injection rather than at app start.
 */
package ru.briratec.superapp.custompsp.di

import org.koin.dsl.module
import ru.briratec.superapp.custompsp.domain.dashboard.CloseCustomPspInfoBannerUseCase
import ru.briratec.superapp.custompsp.domain.dashboard.CloseCustomPspInfoBannerUseCaseImpl
import ru.briratec.superapp.custompsp.domain.dashboard.CustomPspGetCoursesAndArticlesDataUseCase
import ru.briratec.superapp.custompsp.domain.dashboard.CustomPspGetCoursesAndArticlesDataUseCaseImpl
import ru.briratec.superapp.custompsp.domain.dashboard.GetSkinToxicityScreenDataUseCase
import ru.briratec.superapp.custompsp.domain.dashboard.GetSkinToxicityScreenDataUseCaseImpl
import ru.briratec.superapp.custompsp.domain.dashboard.MarkArticleAsReadUseCase
import ru.briratec.superapp.custompsp.domain.dashboard.MarkArticleAsReadUseCaseImpl
import ru.briratec.superapp.custompsp.domain.healthdiary.GetHealthDiarySurveyQuestionsUseCase
import ru.briratec.superapp.custompsp.domain.healthdiary.GetHealthDiarySurveyQuestionsUseCaseImpl
import ru.briratec.superapp.custompsp.domain.healthdiary.SendHealthDiarySurveyUserAnswersUseCase
import ru.briratec.superapp.custompsp.domain.healthdiary.SendHealthDiarySurveyUserAnswersUseCaseImpl
import ru.briratec.superapp.custompsp.domain.onboarding.SetSkinToxicityOnboardingCompleteUseCase
import ru.briratec.superapp.custompsp.domain.onboarding.SetSkinToxicityOnboardingCompleteUseCaseImpl
import ru.briratec.superapp.custompsp.domain.pspstatus.GetSkinToxicityStatusUseCase
import ru.briratec.superapp.custompsp.domain.pspstatus.GetSkinToxicityStatusUseCaseImpl
import ru.briratec.superapp.custompsp.domain.survey.CustomPspGetSurveyQuestionsUseCase
import ru.briratec.superapp.custompsp.domain.survey.CustomPspGetSurveyQuestionsUseCaseImpl
import ru.briratec.superapp.custompsp.domain.survey.CustomPspSendSurveyUserAnswersUseCase
import ru.briratec.superapp.custompsp.domain.survey.CustomPspSendSurveyUserAnswersUseCaseImpl

/**
 * Binds the custom PSP use cases; each takes the SkinToxicityPspDataSource.
 */
val customPspUseCaseModule = module(createdAtStart = false) {
    // Giving the interface as the factory's type parameter lets consumers inject the interface;
    // without it, Koin would bind only the implementation class.
    factory<CloseCustomPspInfoBannerUseCase> { CloseCustomPspInfoBannerUseCaseImpl(get()) }
    factory<CustomPspGetCoursesAndArticlesDataUseCase> { CustomPspGetCoursesAndArticlesDataUseCaseImpl(get()) }
    factory<CustomPspGetSurveyQuestionsUseCase> { CustomPspGetSurveyQuestionsUseCaseImpl(get()) }
    factory<CustomPspSendSurveyUserAnswersUseCase> { CustomPspSendSurveyUserAnswersUseCaseImpl(get()) }
    factory<GetHealthDiarySurveyQuestionsUseCase> { GetHealthDiarySurveyQuestionsUseCaseImpl(get()) }
    // The bindings are listed alphabetically by interface name; because every type is distinct,
    // their order has no effect on resolution.
    factory<GetSkinToxicityScreenDataUseCase> { GetSkinToxicityScreenDataUseCaseImpl(get()) }
    factory<GetSkinToxicityStatusUseCase> { GetSkinToxicityStatusUseCaseImpl(get()) }
    factory<MarkArticleAsReadUseCase> { MarkArticleAsReadUseCaseImpl(get()) }
    factory<SendHealthDiarySurveyUserAnswersUseCase> { SendHealthDiarySurveyUserAnswersUseCaseImpl(get()) }
    // The constructor argument is resolved positionally by get(), so an implementation that takes
    // two dependencies needs a second get() here.
    factory<SetSkinToxicityOnboardingCompleteUseCase> { SetSkinToxicityOnboardingCompleteUseCaseImpl(get()) }
}
