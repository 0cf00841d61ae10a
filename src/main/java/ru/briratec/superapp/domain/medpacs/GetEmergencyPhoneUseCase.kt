/*
 * Use-case contract that takes no input and returns the emergency phone String.
 */
package ru.briratec.superapp.domain.medpacs

import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetEmergencyPhoneUseCase : CoroutineUseCase<Unit, String>
