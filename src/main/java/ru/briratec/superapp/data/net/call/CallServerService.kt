/*
 * Retrofit endpoints for the call in a telemedicine consultation: getting login data, posting a
 * request body to get a token, and getting conference details. Each one is a suspend function
 * keyed by the consultation id in the URL path. Each returns its payload wrapped in SuperMedDto.
 */
package ru.briratec.superapp.data.net.call

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import ru.briratec.superapp.data.net.SuperMedDto
import ru.briratec.superapp.data.net.call.model.ConferenceInfoDto
import ru.briratec.superapp.data.net.call.model.VoxLoginUriInfoDto
import ru.briratec.superapp.data.net.call.model.VoxTokenInfoDto
import ru.briratec.superapp.data.net.call.model.VoxTokenRequestDto

internal interface CallServerService {
	
	@GET("v2/telemedicine/consultations/{consultationId}/login-data")
	suspend fun getVoxLoginUri(
		@Path("consultationId") consultationId: Int,
	): SuperMedDto<VoxLoginUriInfoDto>
	
	@POST("v2/telemedicine/consultations/{consultationId}/token")
	suspend fun getVoxToken(
		@Path("consultationId") consultationId: Int,
		@Body requestParams: VoxTokenRequestDto,
	): SuperMedDto<VoxTokenInfoDto>
	
	@GET("v2/telemedicine/consultations/{consultationId}/conference")
	suspend fun getVoxConference(
		@Path("consultationId") consultationId: Int,
	): SuperMedDto<ConferenceInfoDto>
}
