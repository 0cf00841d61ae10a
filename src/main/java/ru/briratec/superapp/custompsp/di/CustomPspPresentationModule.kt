/*
 * Registers the four custom PSP view models with Koin; each one gets the PSP tag from the
 * parameters its caller passes and fills its other constructor arguments with get().
 */
package ru.briratec.superapp.custompsp.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.briratec.superapp.custompsp.presentation.dashboard.CustomPspDashboardViewModel
import ru.briratec.superapp.custompsp.presentation.dashboard.healthdiarysurvey.HealthDiarySurveyViewModel
import ru.briratec.superapp.custompsp.presentation.onboarding.CustomPspOnboardingHostViewModel
import ru.briratec.superapp.custompsp.presentation.survey.CustomPspOnboardingSurveyViewModel

/**
 * The custom PSP view models; the screens pass the PSP tag (and the dashboard the first-launch
 * flag) through parametersOf.
 */
val customPspPresentationModule = module(createdAtStart = false) {
    // The caller must pass the tag first and the Boolean second, because Koin reads the parameters
    // by position and resolution fails on a type mismatch.
    viewModel { (pspTag: String, isPspProgramLaunchedFirstTime: Boolean) ->
        CustomPspDashboardViewModel(pspTag, isPspProgramLaunchedFirstTime, get(), get(), get())
    }
    viewModel { (pspTag: String) -> HealthDiarySurveyViewModel(pspTag, get(), get()) }
    viewModel { (pspTag: String) -> CustomPspOnboardingHostViewModel(pspTag, get(), get(), get()) }
    viewModel { (pspTag: String) -> CustomPspOnboardingSurveyViewModel(pspTag, get(), get(), get()) }
}
