/*
 * Push token refresh contract, taking no input and returning nothing.
 */
package ru.briratec.superapp.domain.auth

import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface RefreshFirebaseTokenUseCase : CoroutineUseCase<Unit, Unit>
