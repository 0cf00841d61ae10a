/*
 * Declares how Koin builds the three pillbox screen view models from use cases resolved elsewhere
 * in the graph; the main one also takes app preferences, a user-flow use case and a tag supplied
 * by the caller.
 */
package ru.briratec.superapp.ui_modules.pillbox.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.briratec.superapp.ui_modules.pillbox.ui.PillboxMainViewModel
import ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs.PillboxAddDrugsViewModel
import ru.briratec.superapp.ui_modules.pillbox.ui.archive.PillboxArchiveDrugsViewModel

val pillboxPresentationModule = module {
    // pspTag (may be null) must be passed through parametersOf when injecting; resolving without it
    // fails. All other arguments come from Koin definitions.
    viewModel<PillboxMainViewModel> { (pspTag: String?) ->
        PillboxMainViewModel(
            getPillboxAllDrugsForDayUseCase = get(),
            getPillboxDaysInMonthStatusUseCase = get(),
            sendPillboxDrugStatusUseCase = get(),
            getPillboxAllDrugsUseCase = get(),
            deletePillboxDrugUseCase = get(),
            appPrefsManager = get(),
            pspTag = pspTag,
            getUserFlowFromRuntimeUseCase = get()
        )
    }
    // Needs no injection parameters, and Koin keeps one instance per ViewModel owner, as for each
    // viewModel definition here.
    viewModel<PillboxAddDrugsViewModel> {
        PillboxAddDrugsViewModel(
            getPillboxAddDrugsCreationInfoUseCase = get(),
            sendAddedPillboxDrugUseCase = get()
        )
    }
    // Also resolved without parameters, from one use case.
    viewModel<PillboxArchiveDrugsViewModel> {
        PillboxArchiveDrugsViewModel(
            getPillboxArchiveDrugsUseCase = get()
        )
    }
}
