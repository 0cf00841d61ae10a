/*
 * Publishes an updating event by handing it to EventManager, which logs and then emits it.
 */
package ru.briratec.superapp.domain.events

class SendUpdatingUseCaseImpl (
    private val eventManager: EventManager,
) : SendUpdatingEventUseCase {
    override suspend fun execute(param: UpdatingEvent) {
        eventManager.emitUpdatingEvent(param)
    }
}
