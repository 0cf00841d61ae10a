/*
 * Persists the given User through UserDbDataSource.saveUser, and any exception from that call
 * reaches the caller.
 */
package ru.briratec.superapp.domain.user

import ru.briratec.superapp.domain.user.model.User

class SaveToDbUserUseCaseImpl(
    private val userDbDataSource: UserDbDataSource
) : SaveToDbUserUseCase {

    override suspend fun execute(param: User) {
        userDbDataSource.saveUser(param)
    }

}
