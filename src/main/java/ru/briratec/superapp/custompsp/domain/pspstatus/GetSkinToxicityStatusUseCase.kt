/*
 * Declares a suspend use case that takes no input and returns a PspStatus.
 */
package ru.briratec.superapp.custompsp.domain.pspstatus

import ru.briratec.superapp.domain.psp.model.PspStatus
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetSkinToxicityStatusUseCase: CoroutineUseCase<Unit, PspStatus>
