/*
 * Implements VoxDataSource on top of CallServerService, passing each event id as the consultation
 * id and unwrapping the response's result. The login URI and token come back as plain strings.
 * Conference info is converted to the domain settings model.
 */
package ru.briratec.superapp.data.net.call

import ru.briratec.superapp.data.net.call.model.VoxTokenRequestDto
import ru.briratec.superapp.domain.call.VoxDataSource
import ru.briratec.superapp.domain.call.model.ConferenceCallSettings

internal class VoxDataSourceImpl(
	private val callServerService: CallServerService
) : VoxDataSource {
	
	override suspend fun getVoxLoginUri(eventId: Int): String {
		return callServerService.getVoxLoginUri(
			consultationId = eventId
		).result.uri
	}
	
	override suspend fun getVoxLoginToken(
		eventId: Int,
		loginKey: String
	): String {
		return callServerService.getVoxToken(
			consultationId = eventId,
			requestParams = VoxTokenRequestDto(
				loginKey = loginKey
			)
		).result.token
	}
	
	override suspend fun getVoxConferenceInfo(eventId: Int): ConferenceCallSettings {
		return callServerService.getVoxConference(
			consultationId = eventId
		).result.toDomain()
	}
}
