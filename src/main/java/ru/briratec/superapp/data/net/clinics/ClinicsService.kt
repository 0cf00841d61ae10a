/*
 * Declares the Retrofit clinic endpoints as suspend calls, each returning a SuperMedDto wrapper
 * whose result the data source reads.
 */
package ru.briratec.superapp.data.net.clinics

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import ru.briratec.superapp.data.net.SuperMedDto
import ru.briratec.superapp.data.net.clinics.model.ClinicFullDescriptionDto
import ru.briratec.superapp.data.net.clinics.model.GetClinicsBySpecialityResponse
import ru.briratec.superapp.domain.med.doctor.model.ClinicsByDoctorRequestParams

interface ClinicsService {

    /**
     * The clinic id fills the {id} segment, so id 7 requests v1/clinics/7.
     */
    @GET("v1/clinics/{id}")
    suspend fun getClinicInfo(
        @Path("id") clinicId: Int
    ): SuperMedDto<ClinicFullDescriptionDto>

    /**
     * The search criteria go out as the request body, so the configured converter must be able to
     * serialize ClinicsByDoctorRequestParams.
     */
    @POST("v1/clinics/find")
    suspend fun getClinicsBySpeciality(
        @Body requestParams: ClinicsByDoctorRequestParams
    ): SuperMedDto<GetClinicsBySpecialityResponse>
}
