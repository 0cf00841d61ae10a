/*
 * Reads the step counter access status from the preferences manager's property on each call,
 * without coroutines. SaveStepCounterAccessStatusUseCaseImpl writes this same property.
 */
package ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter

import ru.briratec.superapp.domain.appprefs.AppPrefsManager
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepCounterStatus

class GetStepCounterAccessStatusUseCaseImpl(
    private val appPrefsManager: AppPrefsManager
) : GetStepCounterAccessStatusUseCase {

    override fun execute(param: Unit): StepCounterStatus =
        appPrefsManager.stepCounterAccessStatus
}
