/*
 * Implements the version-status use case by forwarding to the injected data source; it adds no
 * caching, mapping or error handling.
 */
package ru.briratec.superapp.domain.configurationcontroller

import ru.briratec.superapp.domain.configurationcontroller.model.ApplicationStatus

class GetAppVersionStatusUseCaseImpl(
    private val configurationControllerDataSource: ConfigurationControllerDataSource
): GetAppVersionStatusUseCase {
    override suspend fun execute(param: Unit): ApplicationStatus =
        configurationControllerDataSource.getCheckAppVersionStatusData()
}
