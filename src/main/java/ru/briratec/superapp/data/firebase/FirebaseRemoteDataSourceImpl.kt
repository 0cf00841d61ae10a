/*
 * Maps the domain FirebaseMessaging record into a FirebaseMessagingDto and hands it to
 * FirebaseService. Both methods copy the same three fields, device id, token and user agent, and
 * differ only in which service call receives them; errors from the service reach the caller.
 */
package ru.briratec.superapp.data.firebase

import ru.briratec.superapp.data.net.auth.FirebaseService
import ru.briratec.superapp.data.net.auth.model.FirebaseMessagingDto
import ru.briratec.superapp.domain.auth.model.FirebaseMessaging
import ru.briratec.superapp.domain.firebase.FirebaseRemoteDataSource

internal class FirebaseRemoteDataSourceImpl(
    private val firebaseService: FirebaseService
) : FirebaseRemoteDataSource {

    override suspend fun updateMessagingToken(data: FirebaseMessaging) {
        // Returning the service result only compiles while that call returns Unit, matching the
        // declared type.
        return with(data) {
            firebaseService.updateMessagingToken(
                FirebaseMessagingDto(
                    deviceId = deviceId,
                    deviceToken = deviceToken,
                    deviceUserAgent = deviceUserAgent
                )
            )
        }
    }

    override suspend fun logout(data: FirebaseMessaging) {
        return with(data) {
            firebaseService.logout(
                FirebaseMessagingDto(
                    deviceId = deviceId,
                    deviceToken = deviceToken,
                    deviceUserAgent = deviceUserAgent
                )
            )
        }
    }
}
