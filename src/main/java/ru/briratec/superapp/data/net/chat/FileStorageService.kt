/*
 * Retrofit multipart upload of a single file part. The leading slash resolves the path from the
 * host, dropping any path in the base URL.
 */
package ru.briratec.superapp.data.net.chat

import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import ru.briratec.superapp.data.net.chat.model.UploadFilesResponseDto

interface FileStorageService {
    @POST("/v1/files/upload")
    @Multipart
    suspend fun sendAttachment(
        @Part file: MultipartBody.Part
    ): UploadFilesResponseDto
}
