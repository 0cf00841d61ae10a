/*
 * Declares a use case that stores a given User and returns nothing.
 */
package ru.briratec.superapp.domain.user

import ru.briratec.superapp.domain.usecase.CoroutineUseCase
import ru.briratec.superapp.domain.user.model.User

interface SaveToDbUserUseCase: CoroutineUseCase<User, Unit>
