package ru.briratec.superapp.data.net.clinics

import ru.briratec.superapp.domain.clinics.ClinicsDataSource
import ru.briratec.superapp.domain.clinics.model.ClinicDetails
import ru.briratec.superapp.domain.clinics.model.ClinicFullDescription
import ru.briratec.superapp.domain.med.doctor.model.ClinicsByDoctorRequestParams

class ClinicsDataSourceImpl(
    private val clinicsService: ClinicsService,
) : ClinicsDataSource {

    override suspend fun getClinicsByDoctorSpeciality(
        clinicsByDoctorParams: ClinicsByDoctorRequestParams,
    ): List<ClinicDetails> {
        // Reads result.items from the search response and converts each clinic in order, so an
        // empty item list gives an empty list.
        return clinicsService.getClinicsBySpeciality(clinicsByDoctorParams).result.items.map {
            it.toDomain()
        }
    }

    override suspend fun getClinicDescription(clinicId: Int): ClinicFullDescription {
        return clinicsService.getClinicInfo(clinicId).result.toDomain()
    }
}
