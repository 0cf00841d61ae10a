/*
 * Contract for a single locally stored user, which can be read once or observed as a Flow, and
 * also written and cleared.
 */
package ru.briratec.superapp.domain.user

import kotlinx.coroutines.flow.Flow
import ru.briratec.superapp.domain.user.model.User

interface UserDbDataSource {

    suspend fun saveUser(user: User)

    fun observeUser(): Flow<User?>

    suspend fun getUser(): User?

    suspend fun clear()

}
