/*
 * Declares the Retrofit suspend GET endpoints for chat dialogs: the dialog list, a dialog's
 * messages and info, a notification hub URI, and the call data (conference, login URI and token).
 * Each response comes wrapped in SuperMedDto, and callers unwrap the payload themselves. Path
 * placeholders are filled from the dialogId arguments, and the other arguments go out as query
 * parameters.
 */
package ru.briratec.superapp.data.net.chat

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import ru.briratec.superapp.data.net.SuperMedDto
import ru.briratec.superapp.data.net.call.model.ConferenceInfoDto
import ru.briratec.superapp.data.net.call.model.VoxLoginUriInfoDto
import ru.briratec.superapp.data.net.call.model.VoxTokenInfoDto
import ru.briratec.superapp.data.net.chat.model.ChatDialogInfoDto
import ru.briratec.superapp.data.net.chat.model.ChatMessagesResponseDto
import ru.briratec.superapp.data.net.chats.DialogsResponseDto

interface Chat2Service {

    /**
     * Retrofit resolves a path without a leading slash against the base URL's path, while a path
     * starting with "/" such as the one below replaces that path and keeps only the host.
     */
    @GET("v1/dialogs/list")
    suspend fun getDialogsList(): SuperMedDto<DialogsResponseDto>

    @GET("/v1/dialogs/{dialogId}/messages")
    suspend fun getDialogMessages(
        @Path("dialogId") dialogId: String,
        @Query("includeSystem") includeSystem: Boolean
    ): SuperMedDto<ChatMessagesResponseDto>

    @GET("/v1/dialogs/{dialogId}/info")
    suspend fun getDialogInfo(
        @Path("dialogId") dialogId: String
    ): SuperMedDto<ChatDialogInfoDto>

    /**
     * The payload is a bare string rather than a DTO.
     */
    @GET("/v1/notificationhub/uri")
    suspend fun getNewMessagesUri(): SuperMedDto<String>

    @GET("v1/dialogs/{dialogId}/call")
    suspend fun getVoxConference(@Path("dialogId") dialogId: String): SuperMedDto<ConferenceInfoDto>

    @GET("/v1/vox/conference/loginUri")
    suspend fun getVoxLoginUri(@Query("dialogId") dialogId: String): SuperMedDto<VoxLoginUriInfoDto>

    /**
     * Both the dialog and the login key go in the query string, e.g. ?dialogId=7&loginKey=abc.
     */
    @GET("/v1/vox/conference/token")
    suspend fun getVoxToken(
        @Query("dialogId") dialogId: String,
        @Query("loginKey") loginKey: String
    ): SuperMedDto<VoxTokenInfoDto>
}
