/*
 * Types a no-argument coroutine use case whose result is a User.
 */
package ru.briratec.superapp.domain.auth

import ru.briratec.superapp.domain.usecase.CoroutineUseCase
import ru.briratec.superapp.domain.user.model.User

interface GetAndSaveUserUseCase: CoroutineUseCase<Unit, User>
