/*
 * Passes the confirmation-code parameters to the auth data source and returns its login parameters
 * unchanged, with no logic of its own.
 */
package ru.briratec.superapp.domain.auth

import ru.briratec.superapp.domain.auth.model.LoginParams
import ru.briratec.superapp.domain.auth.model.SubmitMfaParams

class SubmitMfaUseCaseImpl(
    private val authDataSource: AuthDataSource
) : SubmitMfaUseCase {
    override suspend fun execute(param: SubmitMfaParams): LoginParams {
        return authDataSource.submitMfaRequest(param)
    }
}
