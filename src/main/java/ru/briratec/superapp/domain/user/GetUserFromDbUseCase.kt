/*
 * Declares a parameterless use case that yields the stored User, or null.
 */
package ru.briratec.superapp.domain.user

import ru.briratec.superapp.domain.usecase.CoroutineUseCase
import ru.briratec.superapp.domain.user.model.User

interface GetUserFromDbUseCase: CoroutineUseCase<Unit, User?>
