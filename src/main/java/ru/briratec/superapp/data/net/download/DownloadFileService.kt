/*
 * Retrofit API that fetches the CDN files of an event's protocol, wrapped in SuperMedDto.
 */
package ru.briratec.superapp.data.net.download

import retrofit2.http.GET
import retrofit2.http.Path

import ru.briratec.superapp.data.net.SuperMedDto
import ru.briratec.superapp.data.net.common.model.CdnFileDto

interface DownloadFileService {

    @GET("v1/events/{id}/protocol/files")
    suspend fun getMedCardProtocolFiles(
        @Path("id") eventId: Int
    ): SuperMedDto<List<CdnFileDto>>
}
