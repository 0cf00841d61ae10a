/*
 * Declares a suspending use case that takes a list of string keys and returns nothing.
 */
package ru.briratec.superapp.domain.chat.newmessage.usecase

import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface DeleteAllNewMessagesUseCase: CoroutineUseCase<List<String>, Unit>
