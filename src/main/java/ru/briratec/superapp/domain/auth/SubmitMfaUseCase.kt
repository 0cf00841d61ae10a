package ru.briratec.superapp.domain.auth

import ru.briratec.superapp.domain.auth.model.LoginParams
import ru.briratec.superapp.domain.auth.model.SubmitMfaParams
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

/**
 *    Отправка запроса на аутентификацию с кодом подтверждения
 */
interface SubmitMfaUseCase: CoroutineUseCase<SubmitMfaParams, LoginParams>
