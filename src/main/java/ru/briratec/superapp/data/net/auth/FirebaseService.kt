/*
 * Retrofit endpoints that send the same messaging DTO, either to update the device's push token or
 * to log out. Callers get the raw Response and must check its status themselves.
 */
package ru.briratec.superapp.data.net.auth

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST

import ru.briratec.superapp.data.net.auth.model.FirebaseMessagingDto

interface FirebaseService {
    @PATCH("api/v1/user/device")
    suspend fun updateMessagingToken(@Body requestParams: FirebaseMessagingDto): Response<Unit>

    @POST("api/v1/security/logout")
    suspend fun logout(@Body requestParams: FirebaseMessagingDto): Response<Unit>
}
