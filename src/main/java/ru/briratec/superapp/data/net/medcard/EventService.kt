/*
 * Declares Retrofit suspend endpoints for medical events: the active events, one event's details
 * and appointment info, an events page, and the list filters. Each call returns its DTO inside
 * SuperMedDto and must be invoked from a coroutine.
 */
package ru.briratec.superapp.data.net.medcard

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import ru.briratec.superapp.data.net.SuperMedDto
import ru.briratec.superapp.data.net.medcard.model.ActiveMedicalEventDetailsDto
import ru.briratec.superapp.data.net.medcard.model.ActiveMedicalEventsResponseDto
import ru.briratec.superapp.data.net.medcard.model.EventAppointmentInfoDto
import ru.briratec.superapp.data.net.medcard.model.MedcardFiltersDto
import ru.briratec.superapp.data.net.medcard.model.MedicalEventsPageDto
import ru.briratec.superapp.domain.medcard.model.EventsRequestParams

interface EventService {

    /**
     * A null clinicId makes Retrofit omit the query parameter, so the request carries no clinic
     * filter.
     */
    @GET("v2/events/active")
    suspend fun getActiveEvents(
        @Query("clinicId") clinicId: Int?,
    ): SuperMedDto<ActiveMedicalEventsResponseDto>

    @GET("v2/events/{id}")
    suspend fun getActiveEvent(
        @Path("id") eventId: Int,
    ): SuperMedDto<ActiveMedicalEventDetailsDto>

    @GET("v1/events/{id}/appointment")
    suspend fun getEventAppointmentInfo(
        @Path("id") eventId: Int,
    ): SuperMedDto<EventAppointmentInfoDto>

    /**
     * Although this fetches a list, it uses POST because the domain EventsRequestParams object is
     * serialized into the request body.
     */
    @POST("v2/events")
    suspend fun getEventsList(
        @Body eventsRequestParams: EventsRequestParams,
    ): SuperMedDto<MedicalEventsPageDto>

    @GET("v2/events/filters")
    suspend fun getMedCardFilters(): SuperMedDto<MedcardFiltersDto>
}
