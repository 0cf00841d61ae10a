/*
 * Contract for booking an offline appointment; the result is a GuaranteeLetterSuccessInfo, the
 * same type the success-info lookup returns.
 */
package ru.briratec.superapp.domain.guaranteeletter

import ru.briratec.superapp.domain.medpacs.model.GuaranteeLetterSuccessInfo
import ru.briratec.superapp.domain.medpacs.model.OfflineAppointmentRequestParams
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface CreateOfflineAppointmentUseCase :
	CoroutineUseCase<OfflineAppointmentRequestParams, GuaranteeLetterSuccessInfo>
