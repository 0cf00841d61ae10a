/*
 * Forwards MFA challenge creation to the data source and returns its result unchanged.
 */
package ru.briratec.superapp.domain.auth

import ru.briratec.superapp.domain.auth.model.MfaChallenge
import ru.briratec.superapp.domain.auth.model.MfaChallengeParams

class CreateMfaChallengeUseCaseImpl(private val authDataSource: AuthDataSource) :
    CreateMfaChallengeUseCase {
    override suspend fun execute(param: MfaChallengeParams): MfaChallenge {

        // subjectCode is not passed, so the interface default of null applies; exceptions
        // propagate as thrown.
        return authDataSource.createMfaChallenge(
            authenticator = param.authenticator,
            mfaToken = param.mfaToken)
    }
}
