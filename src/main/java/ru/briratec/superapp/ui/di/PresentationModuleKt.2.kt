package ru.briratec.superapp.ui.di

import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.briratec.superapp.custompsp.presentation.dashboard.courses.ArticleWebViewViewModel
import ru.briratec.superapp.domain.psp.model.PspInfo
import ru.briratec.superapp.ui.chats.chatsscreen.ChatsViewModel
import ru.briratec.superapp.ui.profile.documents.ProfileUserDocumentsViewModel
import ru.briratec.superapp.ui.psplight.dashboard.drugchoice.DrugChoiceViewModel
import ru.briratec.superapp.ui.psplight.dashboard.findyourdoctor.LightPspFindYourDoctorViewModel
import ru.briratec.superapp.ui.psplight.dashboard.healthindicators.LightPspHealthIndicatorsViewModel
import ru.briratec.superapp.ui.psplight.dashboard.healthmonitorstatistics.LightPspHealthMonitorStatisticsViewModel
import ru.briratec.superapp.ui.psplight.dashboard.mylocation.LightPspMyLocationChooserViewModel
import ru.briratec.superapp.ui_modules.stepcounter.ui.StepsDiagramViewModel
import ru.briratec.superapp.ui_modules.stepcounter.ui.dialog.XiaomiAlertViewModel

// Koin module with the view models for the PSP and step counter screens
val pspModule = module {
    // Declared as a factory, so every lookup builds a new instance and nothing is kept between
    // screens.
    factory{
        StepsDiagramViewModel(get(), get())
    }
    factory{
        XiaomiAlertViewModel(get())
    }
    // The caller must pass parametersOf with a Long first. The values are taken by position, so a
    // missing or wrongly typed value fails at resolution.
    factory{(articleId: Long) ->
        ArticleWebViewViewModel(articleId, get())
    }
    // Lightpsp healthindicators (dashboard HealthIndicators)
    factory { (pspInfo: PspInfo) ->
        LightPspHealthIndicatorsViewModel(
            psp = pspInfo,
            getLightPspHealthIndicatorsUseCase = get(),
            sendLightPspHealthIndicatorsUseCase = get()
        )
    }
    // Lightpsp healthmonitorstatistics (dashboard HealthMonitorStatistics)
    factory { (pspInfo: PspInfo) ->
        LightPspHealthMonitorStatisticsViewModel(
            psp = pspInfo,
            getMonthsUseCase = get(),
            getDiaryPdfUseCase = get(),
            getIndicatorsPdfUseCase = get(),
            getScreenInfoUseCase = get()
        )
    }
    // Lightpsp mylocation (dashboard MyLocation)
    factory { (mykb: String) ->
        LightPspMyLocationChooserViewModel(
            mykb = mykb,
            getMyLocationUseCase = get()
        )
    }
    // LightPspFindYourDoctor (dashboard FindYourDoctor)
    factory { (pspId: String, selectedId: String?) ->
        LightPspFindYourDoctorViewModel(
            pspId = pspId,
            selectedId = selectedId,
            setDoctorUseCase = get(),
            getDoctorsUseCase = get()
        )
    }
    // Takes no parameters, unlike the dashboard view models, so it can be resolved without
    // parametersOf.
    factory { ProfileUserDocumentsViewModel(getUserSignedDocumentsUseCase = get()) }
    // Lightpsp drugchoice (dashboard DrugChoice)
    factory { (mykb: String) ->
        DrugChoiceViewModel(
            mykb = mykb,
            getLightPspDrugsUseCase = get(),
            sendLightPspDrugsUseCase = get(),
            sendUpdatingEventUseCase = get()
        )
    }
    // Both dependencies are resolved by constructor parameter type.
    factory { ChatsViewModel(get(), get()) }
}

// Root module that loads all presentation modules
val PresentationModule: Module = module {
    // The body runs as soon as PresentationModule is built, not when it is itself loaded. It
    // declares nothing of its own and pushes these five modules into the global Koin context, so
    // Koin must already be started.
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
