/*
 * Contract for fetching the success details of a guarantee letter from its request parameters;
 * CreateOfflineAppointmentUseCase yields the same result type.
 */
package ru.briratec.superapp.domain.guaranteeletter

import ru.briratec.superapp.domain.medpacs.model.GuaranteeLetterSuccessInfo
import ru.briratec.superapp.domain.medpacs.model.GuaranteeLetterSuccessRequestParams
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetGuaranteeLetterSuccessInfoUseCase : CoroutineUseCase<GuaranteeLetterSuccessRequestParams, GuaranteeLetterSuccessInfo>
