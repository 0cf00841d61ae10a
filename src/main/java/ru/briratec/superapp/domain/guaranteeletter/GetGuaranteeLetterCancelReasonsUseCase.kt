/*
 * Contract with no input that yields the reasons offered for cancelling a guarantee letter.
 */
package ru.briratec.superapp.domain.guaranteeletter

import ru.briratec.superapp.domain.medpacs.model.CancelReasonsInfo
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetGuaranteeLetterCancelReasonsUseCase : CoroutineUseCase<Unit, CancelReasonsInfo>
