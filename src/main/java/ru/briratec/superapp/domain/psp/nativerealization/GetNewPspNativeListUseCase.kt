package ru.briratec.superapp.domain.psp.nativerealization

import ru.briratec.superapp.domain.psp.model.PspInfo
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

/**
 * Coroutine use case contract that takes no input and returns a list of PspInfo.
 */
interface GetNewPspNativeListUseCase : CoroutineUseCase<Unit, List<PspInfo>>
