/*
 * Returns the total step count from the preferences data source as a plain property read. The
 * function is suspend only because the interface requires it, since Kotlin property getters cannot
 * suspend.
 */
package ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter

import ru.briratec.superapp.domain.appprefs.AppPrefsDataSource

class GetTotalStepsCountUseCaseImpl(
    private val appPrefsDataSource: AppPrefsDataSource
) : GetTotalStepsCountUseCase {

    override suspend fun execute(param: Unit): Float =
        appPrefsDataSource.totalStepsCount
}
