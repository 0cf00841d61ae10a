/*
 * Declares a coroutine use case that maps a clinic id to that clinic's full description.
 */
package ru.briratec.superapp.domain.clinics

import ru.briratec.superapp.domain.clinics.model.ClinicFullDescription
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetClinicDescriptionUseCase : CoroutineUseCase<Int, ClinicFullDescription>
