/*
 * Saves the chosen API settings into the app preferences, where GetSelectedApiUseCaseImpl later
 * reads them.
 */
package ru.briratec.superapp.domain.selectapi

import ru.briratec.superapp.domain.appprefs.AppPrefsDataSource
import ru.briratec.superapp.domain.selectapi.model.ApiSettings

class SelectApiUseCaseImpl(
    private val appPrefsDataSource: AppPrefsDataSource
) : SelectApiUseCase {
    /**
     * Overwrites the stored settings, so only the most recent selection is kept.
     */
    override suspend fun execute(param: ApiSettings) {
        appPrefsDataSource.apiSettings = param
    }
}
