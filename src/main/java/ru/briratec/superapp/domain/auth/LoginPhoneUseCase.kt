/*
 * Phone login contract: takes a phone number, returns login parameters.
 */
package ru.briratec.superapp.domain.auth

import ru.briratec.superapp.domain.auth.model.LoginParams
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface LoginPhoneUseCase : CoroutineUseCase<String, LoginParams>
