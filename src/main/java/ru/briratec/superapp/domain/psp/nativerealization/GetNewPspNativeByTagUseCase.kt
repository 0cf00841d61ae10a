package ru.briratec.superapp.domain.psp.nativerealization

import ru.briratec.superapp.domain.psp.model.PspInfo
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

/**
 * Coroutine use case contract that maps a String parameter to a single PspInfo.
 */
interface GetNewPspNativeByTagUseCase : CoroutineUseCase<String, PspInfo>
