/*
 * Use-case contract that takes a SendOnEmergencyCallRequest and returns Unit, so it runs only for
 * its effect.
 */
package ru.briratec.superapp.domain.medpacs

import ru.briratec.superapp.domain.medpacs.model.SendOnEmergencyCallRequest
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface SendOnEmergencyCallUseCase : CoroutineUseCase<SendOnEmergencyCallRequest, Unit>
