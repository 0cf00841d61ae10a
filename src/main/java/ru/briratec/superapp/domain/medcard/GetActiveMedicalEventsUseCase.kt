/*
 * Use case contract that maps an optional Int to a list of medical events.
 */
package ru.briratec.superapp.domain.medcard

import ru.briratec.superapp.domain.medcard.model.MedicalEvent
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetActiveMedicalEventsUseCase : CoroutineUseCase<Int?, List<MedicalEvent>>
