/*
 * Fetches the full pillbox drug list through the view model's use case.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui

import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxAllDrugsInfo

internal suspend fun loadAllDrugs(
    viewModel: PillboxMainViewModel
): List<PillboxAllDrugsInfo> {
    // getOrThrow turns a failed result into a thrown exception, so callers receive either the list
    // or an exception.
    return viewModel.getPillboxAllDrugsUseCase.executeWithResult(Unit).getOrThrow()
}
