/*
 * Passes token refresh straight to the auth data source, with no dispatcher switch.
 */
package ru.briratec.superapp.domain.auth

import ru.briratec.superapp.domain.auth.model.AuthResult

class RefreshTokenUseCaseImpl(
    private val authDataSource: AuthDataSource,
) : RefreshTokenUseCase {

    override suspend fun execute(param: String): AuthResult {
        return authDataSource.refreshToken(param)
    }
}
