package ru.briratec.superapp.ui_modules.stepcounter.di

import org.koin.dsl.module
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.DeleteStepsCountUseCase
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.DeleteStepsCountUseCaseImpl
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.GetStepCounterAccessStatusChangesUseCase
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.GetStepCounterAccessStatusChangesUseCaseImpl
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.GetStepCounterAccessStatusUseCase
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.GetStepCounterAccessStatusUseCaseImpl
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.GetStepsCountRecordsUseCase
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.GetStepsCountRecordsUseCaseImpl
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.GetTotalStepsCountUseCase
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.GetTotalStepsCountUseCaseImpl
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.SaveStepCounterAccessStatusUseCase
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.SaveStepCounterAccessStatusUseCaseImpl
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.SaveStepsCountUseCase
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.SaveStepsCountUseCaseImpl
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.SaveTotalStepsCountUseCase
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.SaveTotalStepsCountUseCaseImpl
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.SendStepsCountUseCase
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.SendStepsCountUseCaseImpl
import ru.briratec.superapp.ui_modules.stepcounter.domain.steps.GetStepsDataUseCase
import ru.briratec.superapp.ui_modules.stepcounter.domain.steps.GetStepsDataUseCaseImpl

/**
 * Registers each step-counter use case with Koin under its interface, so callers ask for the
 * interface and receive the Impl built here. Every Impl is given one argument, which get()
 * resolves by its parameter type from the definitions the running Koin application has loaded.
 */
val stepCounterUseCaseModule = module {
    // factory builds a new instance on every request, so no two injection points share a use case
    // object, and any state an Impl keeps belongs to one injection.
    factory<GetStepCounterAccessStatusChangesUseCase> { GetStepCounterAccessStatusChangesUseCaseImpl(get()) }
    factory<GetStepCounterAccessStatusUseCase> { GetStepCounterAccessStatusUseCaseImpl(get()) }
    factory<SaveStepCounterAccessStatusUseCase> { SaveStepCounterAccessStatusUseCaseImpl(get()) }
    // get() is resolved only when a use case is requested. A dependency missing from the loaded
    // modules therefore fails at that point rather than when this module is loaded.
    factory<SaveStepsCountUseCase> { SaveStepsCountUseCaseImpl(get()) }
    factory<GetStepsCountRecordsUseCase> { GetStepsCountRecordsUseCaseImpl(get()) }
    factory<DeleteStepsCountUseCase> { DeleteStepsCountUseCaseImpl(get()) }
    factory<SendStepsCountUseCase> { SendStepsCountUseCaseImpl(get()) }
    factory<GetTotalStepsCountUseCase> { GetTotalStepsCountUseCaseImpl(get()) }
    factory<SaveTotalStepsCountUseCase> { SaveTotalStepsCountUseCaseImpl(get()) }
    // This one comes from the steps package rather than stepcounter, yet it is registered in the
    // same module and loaded with it.
    factory<GetStepsDataUseCase> { GetStepsDataUseCaseImpl(get()) }
}
