/*
 * Starts an ESIA login: on the IO dispatcher it gets a fresh login challenge, saves it to app
 * preferences, then hands it to the auth data source and returns the auth link that source builds.
 */
package ru.briratec.superapp.domain.auth

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.briratec.superapp.data.net.auth.model.EsiaAuthLinkDto
import ru.briratec.superapp.domain.appprefs.AppPrefsManager

class LoginEsiaUseCaseImpl(
    private val appPrefsManager: AppPrefsManager,
    private val authDataSource: AuthDataSource,
    private val getLoginChallengeUseCase: GetLoginChallengeUseCase
) : LoginEsiaUseCase {

    override suspend fun execute(param: Unit): EsiaAuthLinkDto {
        return withContext(Dispatchers.IO) {
            val challenge = getLoginChallengeUseCase.execute(Unit)
            appPrefsManager.esiaLoginChallenge = challenge
            authDataSource.loginEsia(challenge)
        }
    }
}
