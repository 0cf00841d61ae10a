/*
 * Contract for reading user info, which may be null, and for applying a UserEdit.
 */
package ru.briratec.superapp.domain.user

import ru.briratec.superapp.domain.user.model.User
import ru.briratec.superapp.domain.user.model.UserEdit

interface UserDataSource {
    suspend fun getUserInfo(): User?
    suspend fun changeUserInfo(edit: UserEdit): User
}
