package ru.briratec.superapp.domain.medcard

import ru.briratec.superapp.domain.medcard.model.ActiveMedicalEventDetails
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

/**
 * Takes the event id.
 */
interface GetMedicalEventUseCase : CoroutineUseCase<Int, ActiveMedicalEventDetails>
