/*
 * CoroutineUseCase contract for loading quality options: an integer event id in, a QualityOption
 * list out.
 */
package ru.briratec.superapp.domain.consultationfinished

import ru.briratec.superapp.domain.consultationfinished.model.QualityOption
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetQualityCheckListUseCase : CoroutineUseCase<Int, List<QualityOption>>
