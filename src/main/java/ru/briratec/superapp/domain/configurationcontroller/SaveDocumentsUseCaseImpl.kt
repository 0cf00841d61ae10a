/*
 * Delegates the save use case to the data source; the Unit return type is inferred from
 * saveDocuments.
 */
package ru.briratec.superapp.domain.configurationcontroller

import ru.briratec.superapp.domain.configurationcontroller.model.Documents

class SaveDocumentsUseCaseImpl(
    private val configurationControllerDataSource: ConfigurationControllerDataSource
): SaveDocumentsUseCase {
    override suspend fun execute(param: Documents) =
        configurationControllerDataSource.saveDocuments(param)
}
