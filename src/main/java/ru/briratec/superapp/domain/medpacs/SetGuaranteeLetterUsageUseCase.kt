/*
 * Declares the suspending contract that takes guarantee letter usage parameters and yields a
 * Boolean.
 */
package ru.briratec.superapp.domain.medpacs

import ru.briratec.superapp.domain.medpacs.model.GuaranteeLetterUsageRequestParams
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface SetGuaranteeLetterUsageUseCase : CoroutineUseCase<GuaranteeLetterUsageRequestParams, Boolean>
