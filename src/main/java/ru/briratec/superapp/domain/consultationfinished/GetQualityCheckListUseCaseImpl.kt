/*
 * Loads the checklist by passing the integer param straight to getQualityCheckList as the event id
 * and returning its list unchanged.
 */
package ru.briratec.superapp.domain.consultationfinished

import ru.briratec.superapp.domain.consultationfinished.model.QualityOption

class GetQualityCheckListUseCaseImpl(
    private val consultationQualityControlDataSource: ConsultationQualityControlDataSource
) : GetQualityCheckListUseCase {

    override suspend fun execute(param: Int): List<QualityOption> {
        return consultationQualityControlDataSource.getQualityCheckList(param)
    }
}
