/*
 * Passes a new messaging token straight to the Firebase data source, with no validation or
 * transformation, without suspending.
 */
package ru.briratec.superapp.domain.notification

import ru.briratec.superapp.domain.firebase.FirebaseDataSource

internal class UpdatePushTokenUseCaseImpl(
    private val firebaseDataSource: FirebaseDataSource
) : UpdatePushTokenUseCase {

    override fun execute(param: String) {
        firebaseDataSource.updateMessagingToken(param)
    }
}
