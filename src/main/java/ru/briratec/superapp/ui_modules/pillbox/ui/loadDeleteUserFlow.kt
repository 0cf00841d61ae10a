/*
 * Reads the user flow through the same use case call as loadAllDrugsUserFlow and returns it.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui

import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.domain.userflow.model.UserFlow

internal suspend fun loadDeleteUserFlow(
    viewModel: PillboxMainViewModel
): UserFlow {
    // The body matches loadAllDrugsUserFlow, and failures are thrown through getOrThrow.
    return viewModel.getUserFlowFromRuntimeUseCase.executeWithResult(Unit).getOrThrow()
}
