/*
 * Koin module that binds each pillbox use case interface to its implementation. Every binding is a
 * factory, so each injection builds a new instance, and each implementation receives one
 * dependency resolved by get().
 */
package ru.briratec.superapp.ui_modules.pillbox.di

import org.koin.dsl.module
import ru.briratec.superapp.ui_modules.pillbox.domain.adddrugs.GetPillboxAddDrugsCreationInfoUseCase
import ru.briratec.superapp.ui_modules.pillbox.domain.adddrugs.GetPillboxAddDrugsCreationInfoUseCaseImpl
import ru.briratec.superapp.ui_modules.pillbox.domain.adddrugs.SendAddedPillboxDrugUseCase
import ru.briratec.superapp.ui_modules.pillbox.domain.adddrugs.SendAddedPillboxDrugUseCaseImpl
import ru.briratec.superapp.ui_modules.pillbox.domain.card.GetPillboxCardInfoUseCase
import ru.briratec.superapp.ui_modules.pillbox.domain.card.GetPillboxCardInfoUseCaseImpl
import ru.briratec.superapp.ui_modules.pillbox.domain.main.DeletePillboxDrugUseCase
import ru.briratec.superapp.ui_modules.pillbox.domain.main.DeletePillboxDrugUseCaseImpl
import ru.briratec.superapp.ui_modules.pillbox.domain.main.GetPillboxAllDrugsForDayUseCase
import ru.briratec.superapp.ui_modules.pillbox.domain.main.GetPillboxAllDrugsForDayUseCaseImpl
import ru.briratec.superapp.ui_modules.pillbox.domain.main.GetPillboxAllDrugsUseCase
import ru.briratec.superapp.ui_modules.pillbox.domain.main.GetPillboxAllDrugsUseCaseImpl
import ru.briratec.superapp.ui_modules.pillbox.domain.main.GetPillboxArchiveDrugsUseCase
import ru.briratec.superapp.ui_modules.pillbox.domain.main.GetPillboxArchiveDrugsUseCaseImpl
import ru.briratec.superapp.ui_modules.pillbox.domain.main.GetPillboxDaysInMonthStatusUseCase
import ru.briratec.superapp.ui_modules.pillbox.domain.main.GetPillboxDaysInMonthStatusUseCaseImpl
import ru.briratec.superapp.ui_modules.pillbox.domain.main.SendPillboxDrugStatusUseCase
import ru.briratec.superapp.ui_modules.pillbox.domain.main.SendPillboxDrugStatusUseCaseImpl

/**
 * Each definition is typed with the interface, so consumers must ask for the interface and not the
 * Impl class. Every get() resolves by the constructor parameter's type, and Koin throws at
 * resolution if no loaded module provides it.
 */
val pillboxUseCaseModule = module {
    // The string parameter passed at execution is handed unchanged to the data source's day
    // lookup.
    factory<GetPillboxAllDrugsForDayUseCase> { GetPillboxAllDrugsForDayUseCaseImpl(get()) }
    factory<GetPillboxDaysInMonthStatusUseCase> { GetPillboxDaysInMonthStatusUseCaseImpl(get()) }
    // Sending decides between the taken and skipped calls inside the Impl, based on the params
    // flag.
    factory<SendPillboxDrugStatusUseCase> { SendPillboxDrugStatusUseCaseImpl(get()) }
    factory<GetPillboxAllDrugsUseCase> { GetPillboxAllDrugsUseCaseImpl(get()) }
    // Deletion returns the list the data source gives back, so callers can refresh from the
    // result.
    factory<DeletePillboxDrugUseCase> { DeletePillboxDrugUseCaseImpl(get()) }
    factory<GetPillboxArchiveDrugsUseCase> { GetPillboxArchiveDrugsUseCaseImpl(get()) }
    // Factories for the add-drug and card screens follow the same one-argument pattern as the
    // main-screen ones.
    factory<GetPillboxAddDrugsCreationInfoUseCase> { GetPillboxAddDrugsCreationInfoUseCaseImpl(get()) }
    factory<SendAddedPillboxDrugUseCase> { SendAddedPillboxDrugUseCaseImpl(get()) }
    factory<GetPillboxCardInfoUseCase> { GetPillboxCardInfoUseCaseImpl(get()) }
}
