/*
 * Forwards planned hospitalization data unchanged to MedPacsDataSource; execute returns Unit, so
 * no result or status reaches the caller.
 */
package ru.briratec.superapp.domain.medpacs

import ru.briratec.superapp.domain.medpacs.model.PlannedHospitalizationData

class SendPlannedHospitalizationDataUseCaseImpl(
    private val medPackDataSource: MedPacsDataSource,
) : SendPlannedHospitalizationDataUseCase {
    override suspend fun execute(param: PlannedHospitalizationData) {
        medPackDataSource.sendPlannedHospitalizationData(param)
    }
}
