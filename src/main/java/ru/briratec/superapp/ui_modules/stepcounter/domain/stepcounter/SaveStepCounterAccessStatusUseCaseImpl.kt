/*
 * Saves a step counter status by assigning it to the preferences manager's access status property.
 * GetStepCounterAccessStatusUseCaseImpl reads that same property back.
 */
package ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter

import ru.briratec.superapp.domain.appprefs.AppPrefsManager
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepCounterStatus

class SaveStepCounterAccessStatusUseCaseImpl(
    private val appPrefsManager: AppPrefsManager
) : SaveStepCounterAccessStatusUseCase {

    override fun execute(param: StepCounterStatus) {
        appPrefsManager.stepCounterAccessStatus = param
    }
}
