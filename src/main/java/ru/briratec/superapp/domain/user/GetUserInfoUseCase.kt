/*
 * Declares a parameterless use case that yields user info, possibly null.
 */
package ru.briratec.superapp.domain.user

import ru.briratec.superapp.domain.usecase.CoroutineUseCase
import ru.briratec.superapp.domain.user.model.User

interface GetUserInfoUseCase: CoroutineUseCase<Unit, User?>
