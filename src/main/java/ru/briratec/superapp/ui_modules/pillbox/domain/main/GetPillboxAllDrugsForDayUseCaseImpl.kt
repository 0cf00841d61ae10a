/*
 * Passes the string unchanged to PillboxDataSource.getAllDrugsForDay, so its format is whatever
 * the data source expects.
 */
package ru.briratec.superapp.ui_modules.pillbox.domain.main

import ru.briratec.superapp.ui_modules.pillbox.domain.PillboxDataSource
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxIntakesInfo

class GetPillboxAllDrugsForDayUseCaseImpl(
    private val pillboxDataSource: PillboxDataSource,
) : GetPillboxAllDrugsForDayUseCase {

    /**
     * Exceptions from the data source reach the caller.
     */
    override suspend fun execute(param: String): PillboxIntakesInfo =
        pillboxDataSource.getAllDrugsForDay(param)
}
