/*
 * Implements the pillbox card use case by handing the flag straight to PillboxDataSource and
 * returning its card info unchanged.
 */
package ru.briratec.superapp.ui_modules.pillbox.domain.card

import ru.briratec.superapp.ui_modules.pillbox.domain.PillboxDataSource
import ru.briratec.superapp.ui_modules.pillbox.domain.card.model.PillboxCardInfo

class GetPillboxCardInfoUseCaseImpl(
    private val pillboxDataSource: PillboxDataSource,
) : GetPillboxCardInfoUseCase {

    /**
     * The Boolean is not checked here, so any difference it makes comes from the data source.
     */
    override suspend fun execute(mainPillboxInfo: Boolean): PillboxCardInfo {
        return pillboxDataSource.getPillboxCardInfo(mainPillboxInfo)
    }
}
