/*
 * Contract for cancelling a preorder; it takes the same CancelRequestParams as guarantee-letter
 * cancellation.
 */
package ru.briratec.superapp.domain.guaranteeletter

import ru.briratec.superapp.domain.medpacs.model.CancelRequestParams
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface CancelPreorderUseCase : CoroutineUseCase<CancelRequestParams, Unit>
