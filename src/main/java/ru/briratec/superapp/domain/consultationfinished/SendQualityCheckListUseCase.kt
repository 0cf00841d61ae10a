/*
 * CoroutineUseCase contract that submits SendQualityCheckListParams and returns Unit, carrying no
 * result data.
 */
package ru.briratec.superapp.domain.consultationfinished

import ru.briratec.superapp.domain.consultationfinished.model.SendQualityCheckListParams
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface SendQualityCheckListUseCase : CoroutineUseCase<SendQualityCheckListParams, Unit>
