/*
 * Shared in-memory bus that broadcasts app events to every collector.
 */
package ru.briratec.superapp.domain.events

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

import timber.log.Timber

class EventManager {
    /**
     * A replay of one gives each new collector the latest event, even one emitted before it
     * subscribed.
     */
    private val _appEventsFlow = MutableSharedFlow<AppEvent>(replay = 1)
    val appEventsFlow: Flow<AppEvent>
        get() = _appEventsFlow

    suspend fun emitUpdatingEvent(event: AppEvent) {
        Timber.d("Added event: $event")
        _appEventsFlow.emit(event)
    }
}
