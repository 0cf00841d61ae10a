/*
 * Use case contract that takes Unit and returns Unit; MarkAllMedicalEventsAsReadUseCaseImpl
 * implements it.
 */
package ru.briratec.superapp.domain.medcard

import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface MarkAllMedicalEventsAsReadUseCase : CoroutineUseCase<Unit, Unit>
