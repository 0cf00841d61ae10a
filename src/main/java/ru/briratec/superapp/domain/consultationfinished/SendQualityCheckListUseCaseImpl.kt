/*
 * Submits a quality rating by unpacking SendQualityCheckListParams into the data source's three
 * named arguments.
 */
package ru.briratec.superapp.domain.consultationfinished

import ru.briratec.superapp.domain.consultationfinished.model.SendQualityCheckListParams

class SendQualityCheckListUseCaseImpl(
    private val consultationQualityControlDataSource: ConsultationQualityControlDataSource
) : SendQualityCheckListUseCase {

    override suspend fun execute(param: SendQualityCheckListParams) {
        // The id list is passed as is, so a null list reaches the data source as null, not as an
        // empty list.
        consultationQualityControlDataSource.sendQualityCheckList(
            eventId = param.eventId,
            rating = param.rating,
            qualityCheckIdsList = param.qualityCheckIdsList,
        )
    }
}
