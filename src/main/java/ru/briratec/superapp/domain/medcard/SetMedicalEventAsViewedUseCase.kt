package ru.briratec.superapp.domain.medcard

import ru.briratec.superapp.domain.usecase.CoroutineUseCase

/**
 * Takes the event id.
 */
interface SetMedicalEventAsViewedUseCase : CoroutineUseCase<Int, Unit>
