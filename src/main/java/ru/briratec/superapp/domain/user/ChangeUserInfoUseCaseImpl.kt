/*
 * Applies a UserEdit by passing it straight to UserDataSource.changeUserInfo and returning that
 * User unchanged.
 */
package ru.briratec.superapp.domain.user

import ru.briratec.superapp.domain.user.model.User
import ru.briratec.superapp.domain.user.model.UserEdit

class ChangeUserInfoUseCaseImpl(
    private val userDataSource: UserDataSource
) : ChangeUserInfoUseCase {

    override suspend fun execute(param: UserEdit): User {
        return userDataSource.changeUserInfo(param)
    }

}
