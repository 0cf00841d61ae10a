/*
 * Non-suspending use case contract that takes a new push token string and returns nothing.
 */
package ru.briratec.superapp.domain.notification

import ru.briratec.superapp.domain.usecase.UseCase

interface UpdatePushTokenUseCase : UseCase<String, Unit>
