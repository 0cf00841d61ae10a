/*
 * Deletes through PillboxDataSource.deleteDrug and returns the list it gives back, with no mapping
 * of its own.
 */
package ru.briratec.superapp.ui_modules.pillbox.domain.main

import ru.briratec.superapp.ui_modules.pillbox.domain.PillboxDataSource
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxAllDrugsInfo

class DeletePillboxDrugUseCaseImpl(
    private val pillboxDataSource: PillboxDataSource,
) : DeletePillboxDrugUseCase {

    /**
     * Exceptions from the data source pass straight to the caller.
     */
    override suspend fun execute(param: String): List<PillboxAllDrugsInfo> =
        pillboxDataSource.deleteDrug(param)
}
