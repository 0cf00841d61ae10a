/*
 * Wraps UserDao behind the domain UserDbDataSource interface, converting each UserEntity to and
 * from the domain User so callers never handle Room entities.
 */
package ru.briratec.superapp.data.database.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.briratec.superapp.domain.user.UserDbDataSource
import ru.briratec.superapp.domain.user.model.User

class UserDbDataSourceImpl(
    private val userDao: UserDao,
) : UserDbDataSource {

    /**
     * Maps every emission, so a null from an empty table reaches observers as null.
     */
    override fun observeUser(): Flow<User?> = userDao.observeUser().map { it?.toDomain() }

    override suspend fun saveUser(user: User) {
        userDao.saveUser(UserEntity.fromDomain(user))
    }

    override suspend fun getUser(): User {
        return userDao.getUser().toDomain()
    }

    override suspend fun clear() {
        userDao.clear()
    }
}
