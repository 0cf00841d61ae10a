/*
 * Declares a use case that returns a Flow of the stored User, which may emit null.
 */
package ru.briratec.superapp.domain.user

import kotlinx.coroutines.flow.Flow
import ru.briratec.superapp.domain.usecase.CoroutineUseCase
import ru.briratec.superapp.domain.user.model.User

interface ObserveDbUserUseCase: CoroutineUseCase<Unit, Flow<User?>>
