/*
 * Declares the coroutine use case that exchanges a login parameter for a token string.
 */
package ru.briratec.superapp.domain.call

import ru.briratec.superapp.domain.call.model.VoxLoginParam
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetVoxLoginTokenUseCase : CoroutineUseCase<VoxLoginParam, String>
