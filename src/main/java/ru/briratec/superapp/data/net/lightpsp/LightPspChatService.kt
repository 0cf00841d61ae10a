/*
 * Retrofit interface fetching the chat dialog id for one light support program and dashboard
 * element type, both sent as URL path segments.
 */
package ru.briratec.superapp.data.net.lightpsp

import retrofit2.http.GET
import retrofit2.http.Path

import ru.briratec.superapp.data.net.SuperMedDto
import ru.briratec.superapp.data.net.chat.model.ChatDialogIdDto

interface LightPspChatService {
    @GET("v1/supportPrograms/{lightPspId}/chat/{dashboardElementType}/id")
    suspend fun getLightPspChatDialogId(
        @Path("lightPspId") lightPspId: String,
        @Path("dashboardElementType") dashboardElementType: String
    ): SuperMedDto<ChatDialogIdDto>
}
