/*
 * Token refresh contract: takes a string, returns an auth result.
 */
package ru.briratec.superapp.domain.auth

import ru.briratec.superapp.domain.auth.model.AuthResult
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface RefreshTokenUseCase : CoroutineUseCase<String, AuthResult>
