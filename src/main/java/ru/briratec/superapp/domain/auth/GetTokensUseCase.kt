/*
 * Types a coroutine use case mapping a String to AuthResult tokens.
 */
package ru.briratec.superapp.domain.auth

import ru.briratec.superapp.domain.auth.model.AuthResult
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetTokensUseCase: CoroutineUseCase<String, AuthResult>
