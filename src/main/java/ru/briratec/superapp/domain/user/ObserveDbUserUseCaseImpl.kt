/*
 * Hands back the Flow from UserDbDataSource.observeUser, and user values arrive only when the
 * caller collects it.
 */
package ru.briratec.superapp.domain.user

import kotlinx.coroutines.flow.Flow
import ru.briratec.superapp.domain.user.model.User

class ObserveDbUserUseCaseImpl(
    private val userDbDataSource: UserDbDataSource
) : ObserveDbUserUseCase {

    override suspend fun execute(param: Unit): Flow<User?> {
        return userDbDataSource.observeUser()
    }

}
