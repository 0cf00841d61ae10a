/*
 * Exposes step counter status changes by returning the preferences manager's subscription flow as
 * it is. The flow is neither collected nor transformed here, so when and how often it emits
 * depends entirely on the manager.
 */
package ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter

import kotlinx.coroutines.flow.Flow
import ru.briratec.superapp.domain.appprefs.AppPrefsManager
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepCounterStatus

class GetStepCounterAccessStatusChangesUseCaseImpl(
    private val appPrefsManager: AppPrefsManager
) : GetStepCounterAccessStatusChangesUseCase {

    override fun execute(param: Unit): Flow<StepCounterStatus> {
        return appPrefsManager.subscribeOnStepCounterUpdates
    }
}
