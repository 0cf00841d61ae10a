/*
 * Reads the user through UserDbDataSource.getUser, and a null result from that source is passed
 * through as null.
 */
package ru.briratec.superapp.domain.user

import ru.briratec.superapp.domain.user.model.User

class GetUserFromDbUseCaseImpl(
    private val userDbDataSource: UserDbDataSource
) : GetUserFromDbUseCase {

    override suspend fun execute(param: Unit): User? {
        return userDbDataSource.getUser()
    }

}
