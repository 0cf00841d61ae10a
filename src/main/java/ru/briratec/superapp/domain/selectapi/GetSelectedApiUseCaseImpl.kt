/*
 * Reads the selected API settings from the app preferences, which SelectApiUseCaseImpl writes to.
 */
package ru.briratec.superapp.domain.selectapi

import ru.briratec.superapp.domain.appprefs.AppPrefsDataSource
import ru.briratec.superapp.domain.selectapi.model.ApiSettings

class GetSelectedApiUseCaseImpl(
    private val appPrefsDataSource: AppPrefsDataSource
) : GetSelectedApiUseCase {
    /**
     * Returns whatever apiSettings holds at the time of the call.
     */
    override suspend fun execute(param: Unit): ApiSettings {
        return appPrefsDataSource.apiSettings
    }
}
