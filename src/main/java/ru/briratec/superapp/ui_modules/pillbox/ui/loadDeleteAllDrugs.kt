/*
 * Deletes one drug by its id and returns the drug list the use case gives back after the deletion.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui

import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxAllDrugsInfo

internal suspend fun loadDeleteAllDrugs(
    viewModel: PillboxMainViewModel,
    drugId: String
): List<PillboxAllDrugsInfo> {
    // The drugId string goes straight to the use case without any checks, and a failed deletion is
    // thrown instead of returned.
    return viewModel.deletePillboxDrugUseCase.executeWithResult(drugId).getOrThrow()
}
