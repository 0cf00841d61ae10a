/*
 * Passes the event id straight to the data source and returns its details unchanged, with no
 * caching or mapping.
 */
package ru.briratec.superapp.domain.medcard

import ru.briratec.superapp.domain.medcard.model.ActiveMedicalEventDetails

class GetMedicalEventUseCaseImpl(
    private val medicalEventDataSource: MedicalEventDataSource
) : GetMedicalEventUseCase {

    override suspend fun execute(param: Int): ActiveMedicalEventDetails {
        return medicalEventDataSource.getMedicalEvent(param)
    }
}
