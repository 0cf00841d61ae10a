/*
 * Implements symptom lookup by forwarding the parameters to MedInfoDataSource.getSymptoms; any
 * exception from the data source reaches the caller unchanged.
 */
package ru.briratec.superapp.domain.consultation

import ru.briratec.superapp.domain.consultation.symptoms.model.Symptom
import ru.briratec.superapp.domain.med.symptoms.SymptomsRequestParams

class GetSymptomsListUseCaseImpl(
    private val medInfoDataSource: MedInfoDataSource
) : GetSymptomsListUseCase {

    override suspend fun execute(param: SymptomsRequestParams): List<Symptom> {
        return medInfoDataSource.getSymptoms(param)
    }
}
