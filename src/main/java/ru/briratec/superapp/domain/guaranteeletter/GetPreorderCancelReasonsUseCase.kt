/*
 * Declares a suspend use case that takes no input and yields preorder cancel reasons.
 */
package ru.briratec.superapp.domain.guaranteeletter

import ru.briratec.superapp.domain.medpacs.model.CancelReasonsInfo
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetPreorderCancelReasonsUseCase :
    CoroutineUseCase<Unit, CancelReasonsInfo>
