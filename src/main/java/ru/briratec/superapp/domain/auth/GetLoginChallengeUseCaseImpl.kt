/*
 * Returns the result of authDataSource.auth() unchanged as the challenge, and its failures reach
 * the caller.
 */
package ru.briratec.superapp.domain.auth

class GetLoginChallengeUseCaseImpl(
    private val authDataSource: AuthDataSource
) : GetLoginChallengeUseCase {
    override suspend fun execute(param: Unit): String {

        return authDataSource.auth()

    }
}
