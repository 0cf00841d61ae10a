/*
 * Declares a suspend use case that turns offline appointment request parameters into guarantee
 * letter success info.
 */
package ru.briratec.superapp.domain.guaranteeletter

import ru.briratec.superapp.domain.medpacs.model.GuaranteeLetterSuccessInfo
import ru.briratec.superapp.domain.medpacs.model.OfflineAppointmentRequestParams
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface UpdateOfflineAppointmentUseCase :
    CoroutineUseCase<OfflineAppointmentRequestParams, GuaranteeLetterSuccessInfo>
