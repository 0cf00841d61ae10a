/*
 * Reads, observes, updates and deletes the messaging token, and reads the installation id; either
 * read may yield null.
 */
package ru.briratec.superapp.domain.firebase

import kotlinx.coroutines.flow.Flow

interface FirebaseDataSource {
	suspend fun getMessagingToken(): String?
	suspend fun getInstallationId(): String?
	fun observeMessagingToken(): Flow<String?>
	fun updateMessagingToken(token: String)
	fun deleteMessagingToken()
}
