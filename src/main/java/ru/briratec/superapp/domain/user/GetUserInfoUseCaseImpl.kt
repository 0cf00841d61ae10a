/*
 * Fetches user info through UserDataSource.getUserInfo, and passes null through when that source
 * has none.
 */
package ru.briratec.superapp.domain.user

import ru.briratec.superapp.domain.user.model.User

class GetUserInfoUseCaseImpl(
    private val userDataSource: UserDataSource
) : GetUserInfoUseCase {

    override suspend fun execute(param: Unit): User? {
        return userDataSource.getUserInfo()
    }

}
