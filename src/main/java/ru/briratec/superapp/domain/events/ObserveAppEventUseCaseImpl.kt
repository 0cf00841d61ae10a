/*
 * Narrows the shared event stream down to updating events.
 */
package ru.briratec.superapp.domain.events

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class ObserveAppEventUseCaseImpl (
    private val eventManager: EventManager
): ObserveUpdatingEventsUseCase {
    override suspend fun execute(param: Unit): Flow<UpdatingEvent> {
        // Other AppEvent types, including a replayed one, are dropped before the cast, so it
        // cannot fail.
        return eventManager.appEventsFlow
            .filter { it is UpdatingEvent }
            .map { it as UpdatingEvent }
    }
}
