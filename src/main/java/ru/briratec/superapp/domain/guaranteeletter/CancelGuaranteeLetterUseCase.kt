/*
 * Contract for cancelling a guarantee letter from CancelRequestParams, with no result returned.
 */
package ru.briratec.superapp.domain.guaranteeletter

import ru.briratec.superapp.domain.medpacs.model.CancelRequestParams
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface CancelGuaranteeLetterUseCase : CoroutineUseCase<CancelRequestParams, Unit>
