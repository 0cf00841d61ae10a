/*
 * Implements the creation-info use case by delegating straight to the injected PillboxDataSource,
 * with no caching or transformation.
 */
package ru.briratec.superapp.ui_modules.pillbox.domain.adddrugs

import ru.briratec.superapp.ui_modules.pillbox.domain.PillboxDataSource
import ru.briratec.superapp.ui_modules.pillbox.domain.adddrugs.model.PillboxAddDrugsCreationInfo

class GetPillboxAddDrugsCreationInfoUseCaseImpl(
    private val pillboxDataSource: PillboxDataSource
) : GetPillboxAddDrugsCreationInfoUseCase {

    /**
     * The Unit parameter is ignored, and each call asks the data source again.
     */
    override suspend fun execute(param: Unit): PillboxAddDrugsCreationInfo {
        return pillboxDataSource.getPillboxAddDrugsCreationInfo()
    }

}
