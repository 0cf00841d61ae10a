/*
 * Declares the use case that loads the dialog list and takes no input.
 */
package ru.briratec.superapp.domain.chats

import ru.briratec.superapp.domain.chats.model.DialogsListInfo
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetDialogsUseCase : CoroutineUseCase<Unit, DialogsListInfo>
