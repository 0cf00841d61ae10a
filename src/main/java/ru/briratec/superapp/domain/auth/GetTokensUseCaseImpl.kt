/*
 * Turns a consent challenge into tokens and records them in the session. It first gets an auth
 * code, then exchanges it for tokens, builds an authorized Session from them, and stores it
 * depending on the login state.
 */
package ru.briratec.superapp.domain.auth

import ru.briratec.superapp.domain.auth.model.AuthResult
import ru.briratec.superapp.domain.session.Session
import ru.briratec.superapp.domain.session.SessionManager

class GetTokensUseCaseImpl(
    private val authDataSource: AuthDataSource,
    private val sessionManager: SessionManager
): GetTokensUseCase {
    override suspend fun execute(param: String): AuthResult {

        // Must come before getToken, since the token exchange needs this code.
        val authCode = authDataSource.getAuthCode(param)
        val authTokens = authDataSource.getToken(authCode)
        val tmpSession = Session(
            isAuthorized = true,
            accessToken = authTokens.accessToken,
            refreshToken = authTokens.refreshToken
        )


        // Not logged in stores a temporary session, while logged in replaces the current one.
        if (!sessionManager.isLogged) {
            sessionManager.saveTmpSession(tmpSession)
        } else {
            sessionManager.updateSession(tmpSession)
        }
        return authTokens

    }
}
