/*
 * Overwrites the total step count in the preferences data source with the given Float.
 * GetTotalStepsCountUseCaseImpl later returns this stored value.
 */
package ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter

import ru.briratec.superapp.domain.appprefs.AppPrefsDataSource

class SaveTotalStepsCountUseCaseImpl(
    private val appPrefsDataSource: AppPrefsDataSource
) : SaveTotalStepsCountUseCase {

    override suspend fun execute(param: Float) {
        appPrefsDataSource.totalStepsCount = param
    }
}
