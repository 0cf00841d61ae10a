/*
 * Declares the HTTP call that marks one medical event as viewed.
 */
package ru.briratec.superapp.data.net.medcard

import retrofit2.http.POST
import retrofit2.http.Path

import ru.briratec.superapp.data.net.SuperMedDtoNullableResult

internal interface MedicalEventService {
    /**
     * The event id fills the {id} path segment.
     */
    @POST("v1/events/{id}/view")
    suspend fun setMedicalEventAsViewed(
        @Path("id") id: Int,
    ): SuperMedDtoNullableResult<Unit>
}
