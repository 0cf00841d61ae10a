/*
 * Sends a FirebaseMessaging payload remotely, either to update the messaging token or to log out.
 */
package ru.briratec.superapp.domain.firebase

import ru.briratec.superapp.domain.auth.model.FirebaseMessaging

interface FirebaseRemoteDataSource {
	suspend fun logout(data: FirebaseMessaging)
	suspend fun updateMessagingToken(data: FirebaseMessaging)
}
