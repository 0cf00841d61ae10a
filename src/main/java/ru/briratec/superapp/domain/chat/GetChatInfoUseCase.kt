/*
 * Contract for loading a chat's full info from a dialog id string.
 */
package ru.briratec.superapp.domain.chat

import ru.briratec.superapp.domain.chat.model.ChatInfo
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetChatInfoUseCase : CoroutineUseCase<String, ChatInfo>
