/*
 * Passes the string unchanged to PillboxDataSource.getDaysInMonthStatus.
 */
package ru.briratec.superapp.ui_modules.pillbox.domain.main

import ru.briratec.superapp.ui_modules.pillbox.domain.PillboxDataSource
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxScheduledDays

class GetPillboxDaysInMonthStatusUseCaseImpl(
    private val pillboxDataSource: PillboxDataSource,
) : GetPillboxDaysInMonthStatusUseCase {

    /**
     * The result and any exception come straight from the data source, so the string's format is
     * set there.
     */
    override suspend fun execute(param: String): PillboxScheduledDays =
        pillboxDataSource.getDaysInMonthStatus(param)
}
