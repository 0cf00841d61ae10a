/*
 * Fetches the messaging token once by delegating to the Firebase data source. A null result passes
 * through unchanged, so callers must handle a missing token.
 */
package ru.briratec.superapp.domain.notification

import ru.briratec.superapp.domain.firebase.FirebaseDataSource

internal class GetPushTokenUseCaseImpl(private val firebaseDataSource: FirebaseDataSource) : GetPushTokenUseCase {

    override suspend fun execute(param: Unit): String? {
        return firebaseDataSource.getMessagingToken()
    }
}
