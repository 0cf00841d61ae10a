/*
 * Use-case contract that maps a medical event id String to its RmsMedicalEventInfo.
 */
package ru.briratec.superapp.domain.medpacs

import ru.briratec.superapp.domain.medpacs.model.RmsMedicalEventInfo
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetRmsMedicalEventUseCase : CoroutineUseCase<String, RmsMedicalEventInfo>
