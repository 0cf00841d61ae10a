/*
 * Fetches the current user flow through the view model's runtime use case and returns it.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui

import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.domain.userflow.model.UserFlow

internal suspend fun loadAllDrugsUserFlow(
    viewModel: PillboxMainViewModel
): UserFlow {
    // The use case takes Unit as its input, and a failure is rethrown.
    return viewModel.getUserFlowFromRuntimeUseCase.executeWithResult(Unit).getOrThrow()
}
