/*
 * Retrofit GET that fetches the chat dialog id for a consultation. Its relative path is appended
 * to the base URL's path.
 */
package ru.briratec.superapp.data.net.chat

import retrofit2.http.GET
import retrofit2.http.Path
import ru.briratec.superapp.data.net.SuperMedDto
import ru.briratec.superapp.data.net.chat.model.ChatDialogIdDto

interface MedicalChatService {

    @GET("v2/consultations/{consultationId}/chat/id")
    suspend fun getChatDialogId(
        @Path("consultationId") id: Int
    ): SuperMedDto<ChatDialogIdDto>
}
