/*
 * Declares the Retrofit endpoints for dashboard data. Each suspend method sends one GET to a path
 * relative to the client's base URL and decodes the body as a SuperMedDto envelope around that
 * section's DTO.
 */
package ru.briratec.superapp.data.net.dashboard

import retrofit2.http.GET
import retrofit2.http.Path

import ru.briratec.superapp.data.net.SuperMedDto
import ru.briratec.superapp.data.net.dashboard.model.CheckupInfoDto
import ru.briratec.superapp.data.net.dashboard.model.DashboardCheckupsDto
import ru.briratec.superapp.data.net.dashboard.model.DashboardHealthServicesDto
import ru.briratec.superapp.data.net.dashboard.model.DashboardProductsDto
import ru.briratec.superapp.data.net.dashboard.model.StoriesFeedDto

interface DashboardService {
    @GET("v1/dashboard/products")
    suspend fun getDashboardProducts(): SuperMedDto<DashboardProductsDto>

    @GET("v1/dashboard/checkups")
    suspend fun getDashboardCheckups(): SuperMedDto<DashboardCheckupsDto>

    @GET("v1/dashboard/health-services")
    suspend fun getDashboardHealthServices(): SuperMedDto<DashboardHealthServicesDto>

    /**
     * The id fills the {id} placeholder. Retrofit URL-encodes it because the Path annotation does
     * not mark it as already encoded.
     */
    @GET("v1/dashboard/checkup/{id}")
    suspend fun getCheckups(
        @Path("id") id: String
    ):SuperMedDto<CheckupInfoDto>

    @GET("v1/dashboard/stories/feed")
    suspend fun getStoriesSource(): SuperMedDto<StoriesFeedDto>
}
