/*
 * Suspending use case contract that takes no input and returns a push token, which may be null.
 */
package ru.briratec.superapp.domain.notification

import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetPushTokenUseCase : CoroutineUseCase<Unit, String?>
