/*
 * Declares a coroutine use case that turns a UserEdit into the resulting User.
 */
package ru.briratec.superapp.domain.user

import ru.briratec.superapp.domain.usecase.CoroutineUseCase
import ru.briratec.superapp.domain.user.model.User
import ru.briratec.superapp.domain.user.model.UserEdit

interface ChangeUserInfoUseCase: CoroutineUseCase<UserEdit, User>
