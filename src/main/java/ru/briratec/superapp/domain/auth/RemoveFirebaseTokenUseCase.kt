/*
 * Push token removal contract: takes a string, returns nothing.
 */
package ru.briratec.superapp.domain.auth

import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface RemoveFirebaseTokenUseCase : CoroutineUseCase<String, Unit>
