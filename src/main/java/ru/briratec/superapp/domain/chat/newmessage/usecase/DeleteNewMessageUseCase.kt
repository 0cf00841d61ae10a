/*
 * Declares a suspending use case that takes one string key and returns nothing.
 */
package ru.briratec.superapp.domain.chat.newmessage.usecase

import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface DeleteNewMessageUseCase : CoroutineUseCase<String, Unit>
