/*
 * Streams messaging token updates from the Firebase data source and drops null emissions before
 * they reach subscribers.
 */
package ru.briratec.superapp.domain.notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

import ru.briratec.superapp.domain.firebase.FirebaseDataSource

internal class ObservePushTokenUseCaseImpl(
    private val firebaseDataSource: FirebaseDataSource
) : ObservePushTokenUseCase {

    override suspend fun execute(param: Unit): Flow<String> {
        // filterNotNull narrows the element type to String. execute only builds the flow, and
        // nothing is read until a subscriber collects it.
        return firebaseDataSource.observeMessagingToken().filterNotNull()
    }
}
