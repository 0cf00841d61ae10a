/*
 * Fixes the generic coroutine use case to MfaChallengeParams input and MfaChallenge output for
 * callers of MFA challenge creation.
 */
package ru.briratec.superapp.domain.auth

import ru.briratec.superapp.domain.auth.model.MfaChallenge
import ru.briratec.superapp.domain.auth.model.MfaChallengeParams
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface CreateMfaChallengeUseCase: CoroutineUseCase<MfaChallengeParams, MfaChallenge>
