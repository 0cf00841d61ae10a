/*
 * Retrofit call that suspends while fetching the symptom list for one appointment type.
 */
package ru.briratec.superapp.data.net.consultation.symptoms

import retrofit2.http.GET
import retrofit2.http.Path
import ru.briratec.superapp.data.net.consultation.symptoms.model.GetSymptomsResponseDto

internal interface SymptomsService {

    /**
     * The appointmentType argument fills the path segment that comes before symptoms.
     */
    @GET("v1/{appointmentType}/symptoms")
    suspend fun getSymptoms(
        @Path("appointmentType") appointmentType: String,
    ): GetSymptomsResponseDto
}
