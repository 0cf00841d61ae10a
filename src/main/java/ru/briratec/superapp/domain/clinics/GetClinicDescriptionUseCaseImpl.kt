/*
 * Fulfils the clinic-description use case by passing the id straight to the clinics data source
 * and returning its result.
 */
package ru.briratec.superapp.domain.clinics

import ru.briratec.superapp.domain.clinics.model.ClinicFullDescription

class GetClinicDescriptionUseCaseImpl(
    private val clinicsDataSource: ClinicsDataSource
) : GetClinicDescriptionUseCase {
    override suspend fun execute(param: Int): ClinicFullDescription {
        return clinicsDataSource.getClinicDescription(param)
    }
}
