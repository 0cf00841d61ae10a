/*
 * Use-case contract that takes PlannedHospitalizationData and returns Unit, so it runs only for
 * its effect.
 */
package ru.briratec.superapp.domain.medpacs

import ru.briratec.superapp.domain.medpacs.model.PlannedHospitalizationData
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface SendPlannedHospitalizationDataUseCase : CoroutineUseCase<PlannedHospitalizationData, Unit>
