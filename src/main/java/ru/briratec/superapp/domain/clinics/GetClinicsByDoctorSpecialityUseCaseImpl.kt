/*
 * Fulfils the clinics-by-speciality use case by delegating to the clinics data source, passing the
 * parameters through unchanged.
 */
package ru.briratec.superapp.domain.clinics

import ru.briratec.superapp.domain.clinics.model.ClinicDetails
import ru.briratec.superapp.domain.med.doctor.model.ClinicsByDoctorRequestParams

class GetClinicsByDoctorSpecialityUseCaseImpl(
    private val clinicsDataSource: ClinicsDataSource
) : GetClinicsByDoctorSpecialityUseCase {
    override suspend fun execute(param: ClinicsByDoctorRequestParams): List<ClinicDetails> {
        // Ordering, and any empty result, come unchanged from the data source.
        return clinicsDataSource.getClinicsByDoctorSpeciality(param)
    }
}
