/*
 * Delegates the documents use case straight to the data source, so its exceptions reach the caller
 * unchanged.
 */
package ru.briratec.superapp.domain.configurationcontroller

import ru.briratec.superapp.domain.configurationcontroller.model.Documents

class GetDocumentsUseCaseImpl(
    private val configurationControllerDataSource: ConfigurationControllerDataSource
): GetDocumentsUseCase {
    override suspend fun execute(param: Unit): Documents = configurationControllerDataSource.getDocuments()
}
