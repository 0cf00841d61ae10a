/*
 * Declares a suspending use case that takes no input and returns a string.
 */
package ru.briratec.superapp.domain.chat.newmessage.usecase

import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetNewMessageUrlUseCase: CoroutineUseCase<Unit, String>
