/*
 * Contract for publishing one updating event to the shared stream.
 */
package ru.briratec.superapp.domain.events

import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface SendUpdatingEventUseCase : CoroutineUseCase<UpdatingEvent, Unit>
