/*
 * Types a no-argument coroutine use case yielding the login challenge string.
 */
package ru.briratec.superapp.domain.auth

import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetLoginChallengeUseCase: CoroutineUseCase<Unit, String>
