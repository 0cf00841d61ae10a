package ru.briratec.superapp.domain.chat.model

import com.stfalcon.chatkit.commons.models.IUser

/**
 * Расширение интерфейса IUser
 */
interface IChatUser: IUser
