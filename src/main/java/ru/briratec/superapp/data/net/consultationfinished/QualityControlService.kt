/*
 * Declares the Retrofit endpoints for a consultation's quality check, both keyed by the event id
 * in the path: one reads the options offered, the other posts the chosen rating and options.
 */
package ru.briratec.superapp.data.net.consultationfinished

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import ru.briratec.superapp.data.net.SuperMedDto
import ru.briratec.superapp.data.net.SuperMedDtoNullableResult
import ru.briratec.superapp.data.net.consultationfinished.model.QualityControlRequestDto
import ru.briratec.superapp.data.net.consultationfinished.model.QualityControlResponseDto

interface QualityControlService {
    @GET("v2/consultations/{eventId}/qualities")
    suspend fun getQualityCheckList(
        @Path("eventId") eventId: Int
    ): SuperMedDto<QualityControlResponseDto>

    /**
     * The data source awaits this call but discards the returned envelope, so the server's reply
     * is not checked there.
     */
    @POST("v2/consultations/{eventId}/quality-control")
    suspend fun sendQualityCheckList(
        @Path("eventId") eventId: Int,
        @Body
        requestParams: QualityControlRequestDto
    ): SuperMedDtoNullableResult<Unit>
}
