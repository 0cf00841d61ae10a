/*
 * Contract for obtaining the stream of updating events, taking no input.
 */
package ru.briratec.superapp.domain.events

import kotlinx.coroutines.flow.Flow

import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface ObserveUpdatingEventsUseCase : CoroutineUseCase<Unit, Flow<UpdatingEvent>>
