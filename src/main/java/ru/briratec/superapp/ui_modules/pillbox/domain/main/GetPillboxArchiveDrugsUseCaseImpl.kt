/*
 * Forwards to PillboxDataSource.getArchiveDrugs and ignores the Unit parameter.
 */
package ru.briratec.superapp.ui_modules.pillbox.domain.main

import ru.briratec.superapp.ui_modules.pillbox.domain.PillboxDataSource
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxArchiveDrugsInfo

class GetPillboxArchiveDrugsUseCaseImpl(
    private val pillboxDataSource: PillboxDataSource,
) : GetPillboxArchiveDrugsUseCase {

    /**
     * No mapping or error handling here; failures reach the caller.
     */
    override suspend fun execute(param: Unit): List<PillboxArchiveDrugsInfo> =
        pillboxDataSource.getArchiveDrugs()
}
