/*
 * Use case contract turning an appointment id into its list of cancel reasons.
 */
package ru.briratec.superapp.domain.appointment

import ru.briratec.superapp.domain.appointment.model.Reason
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetCancelReasonsUseCase : CoroutineUseCase<Int, List<Reason>>
