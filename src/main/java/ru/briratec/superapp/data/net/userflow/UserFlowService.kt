/*
 * Declares suspend Retrofit GET endpoints for the user's flow and signed documents, resolved
 * against the configured base URL, each reply wrapped in SuperMedDto.
 */
package ru.briratec.superapp.data.net.userflow

import retrofit2.http.GET
import ru.briratec.superapp.data.net.SuperMedDto
import ru.briratec.superapp.data.net.user.model.UserSignedDocumentsDto
import ru.briratec.superapp.data.net.userflow.model.UserFlowDto

interface UserFlowService {

    @GET("v1/user/flow")
    suspend fun getUserFlow(): SuperMedDto<UserFlowDto>

    @GET("v1/user/documents")
    suspend fun getUserSignedDocuments(): SuperMedDto<UserSignedDocumentsDto>
}
