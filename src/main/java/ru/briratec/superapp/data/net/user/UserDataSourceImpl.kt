/*
 * Bridges the user Retrofit service to the domain interface, turning edits into DTOs and responses
 * into domain users.
 */
package ru.briratec.superapp.data.net.user

import ru.briratec.superapp.data.net.user.model.UserEditDto
import ru.briratec.superapp.domain.user.UserDataSource
import ru.briratec.superapp.domain.user.model.User
import ru.briratec.superapp.domain.user.model.UserEdit

internal class UserDataSourceImpl(
    private val userService: UserService
) : UserDataSource {
    override suspend fun getUserInfo(): User {
        return userService.getUserInfo().toDomain()
    }

    override suspend fun changeUserInfo(edit: UserEdit): User {
        // The result reflects the server's response, not the submitted edit.
        return userService.changeUserInfo(UserEditDto.fromDomain(edit)).toDomain()
    }
}
