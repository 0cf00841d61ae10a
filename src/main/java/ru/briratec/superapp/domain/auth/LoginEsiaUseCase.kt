/*
 * Types a no-argument coroutine use case returning the ESIA auth link DTO.
 */
package ru.briratec.superapp.domain.auth

import ru.briratec.superapp.data.net.auth.model.EsiaAuthLinkDto
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface LoginEsiaUseCase: CoroutineUseCase<Unit, EsiaAuthLinkDto>
