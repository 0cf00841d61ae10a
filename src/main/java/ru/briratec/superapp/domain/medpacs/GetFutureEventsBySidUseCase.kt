/*
 * Use-case contract that takes no input and returns a list of RmsMedicalEvent.
 */
package ru.briratec.superapp.domain.medpacs

import ru.briratec.superapp.domain.medcard.model.RmsMedicalEvent
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetFutureEventsBySidUseCase : CoroutineUseCase<Unit, List<RmsMedicalEvent>>
