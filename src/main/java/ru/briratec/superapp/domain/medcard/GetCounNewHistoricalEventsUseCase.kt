/*
 * Contract for a use case that takes no input and returns a count of new history events.
 */
package ru.briratec.superapp.domain.medcard

import kotlin.Unit
import ru.briratec.superapp.domain.medcard.model.NewHistoryEventCount
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetCounNewHistoricalEventsUseCase : CoroutineUseCase<Unit, NewHistoryEventCount>
