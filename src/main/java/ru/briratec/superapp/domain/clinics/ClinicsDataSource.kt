/*
 * Abstracts where clinic data comes from. One suspend call lists clinics matching doctor-related
 * request parameters, and another loads a single clinic's full description by its id.
 */
package ru.briratec.superapp.domain.clinics

import ru.briratec.superapp.domain.clinics.model.ClinicDetails
import ru.briratec.superapp.domain.clinics.model.ClinicFullDescription
import ru.briratec.superapp.domain.med.doctor.model.ClinicsByDoctorRequestParams

interface ClinicsDataSource {

    suspend fun getClinicsByDoctorSpeciality(
        clinicsByDoctorParams: ClinicsByDoctorRequestParams
    ): List<ClinicDetails>

    suspend fun getClinicDescription(clinicId: Int): ClinicFullDescription
}
