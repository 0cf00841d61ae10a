/*
 * Forwards to PillboxDataSource.getAllDrugs and ignores the Unit parameter. Anything the data
 * source throws passes up.
 */
package ru.briratec.superapp.ui_modules.pillbox.domain.main

import ru.briratec.superapp.ui_modules.pillbox.domain.PillboxDataSource
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxAllDrugsInfo

class GetPillboxAllDrugsUseCaseImpl(
    private val pillboxDataSource: PillboxDataSource,
) : GetPillboxAllDrugsUseCase {

    override suspend fun execute(param: Unit): List<PillboxAllDrugsInfo> =
        pillboxDataSource.getAllDrugs()
}
