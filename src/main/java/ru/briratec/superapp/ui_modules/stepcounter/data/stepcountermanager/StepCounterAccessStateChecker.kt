/*
 * Keeps the stored step-counter access status in line with the runtime permission, reading and
 * writing it only through the three injected use cases. Both the status flow getter and the
 * availability check refresh the stored value first, so callers see the current permission state.
 * The refresh is skipped while the status is still NOT_REQUESTED_YET, so a user who was never
 * asked keeps that state.
 */
package ru.briratec.superapp.ui_modules.stepcounter.data.stepcountermanager

import android.content.Context
import kotlinx.coroutines.flow.Flow
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.GetStepCounterAccessStatusChangesUseCase
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.GetStepCounterAccessStatusUseCase
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.SaveStepCounterAccessStatusUseCase
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepCounterStatus

class StepCounterAccessStateChecker(
    private val context: Context,
    private val getStepCounterAccessStatusChangesUseCase: GetStepCounterAccessStatusChangesUseCase,
    private val getStepCounterAccessStatusUseCase: GetStepCounterAccessStatusUseCase,
    private val saveStepCounterAccessStatusUseCase: SaveStepCounterAccessStatusUseCase
) {

    fun saveStepCounterAccessState(status: StepCounterStatus) {
        saveStepCounterAccessStatusUseCase.execute(status)
    }

    fun getStepCounterStatusChanges(): Flow<StepCounterStatus> {
        checkStepCounterAccessStatus()
        return getStepCounterAccessStatusChangesUseCase.execute(Unit)
    }

    fun isStepCounterAvailable(): Boolean {
        checkStepCounterAccessStatus()
        // Any status other than AVAILABLE gives false, including NOT_REQUESTED_YET, which the
        // refresh above leaves unchanged.
        return getStepCounterAccessStatusUseCase.execute(Unit) == StepCounterStatus.AVAILABLE
    }

    fun checkStepCounterAccessStatus() {
        // Until a request has happened, the permission check must not overwrite the status with
        // NOT_AVAILABLE.
        if (getStepCounterAccessStatusUseCase.execute(Unit) == StepCounterStatus.NOT_REQUESTED_YET) return

        updateStepCounterAccessStatus()
    }

    fun updateStepCounterAccessStatus() {
        // Overwrites the stored status from the permission alone, whatever it held before: no
        // permission saves NOT_AVAILABLE, and a granted permission saves AVAILABLE.
        if (!StepCounterPermissionChecker.hasPermission(context)) {
            saveStepCounterAccessStatusUseCase.execute(StepCounterStatus.NOT_AVAILABLE)
        } else {
            saveStepCounterAccessStatusUseCase.execute(StepCounterStatus.AVAILABLE)
        }
    }
}
