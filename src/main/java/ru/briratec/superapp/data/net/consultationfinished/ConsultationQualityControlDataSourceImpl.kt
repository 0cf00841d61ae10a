package ru.briratec.superapp.data.net.consultationfinished

import ru.briratec.superapp.data.net.consultationfinished.model.QualityControlRequestDto
import ru.briratec.superapp.domain.consultationfinished.ConsultationQualityControlDataSource
import ru.briratec.superapp.domain.consultationfinished.model.QualityOption

class ConsultationQualityControlDataSourceImpl(
    private val qualityControlService: QualityControlService,
) : ConsultationQualityControlDataSource {

    override suspend fun sendQualityCheckList(
        eventId: Int,
        rating: Int,
        qualityCheckIdsList: List<Int>?
    ) {
        // A null id list is sent as an empty list, so the request body always carries the
        // quality_option_ids field.
        qualityControlService.sendQualityCheckList(
            eventId,
            QualityControlRequestDto(
                rating,
                qualityCheckIdsList.orEmpty()
            )
        )
    }

    override suspend fun getQualityCheckList(eventId: Int): List<QualityOption> {
        return qualityControlService.getQualityCheckList(eventId).result.toDomain()
    }
}
