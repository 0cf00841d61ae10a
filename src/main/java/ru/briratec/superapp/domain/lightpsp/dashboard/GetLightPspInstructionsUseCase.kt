package ru.briratec.superapp.domain.lightpsp.dashboard

import ru.briratec.superapp.domain.lightpsp.model.LightPspInstructionsData
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

/**
 * Интерфейс UseCase для получения инструкций для просмотра пользователем
 *
 * @property execute - функция, которая выполняет UseCase
 */
interface GetLightPspInstructionsUseCase : CoroutineUseCase<String, LightPspInstructionsData>
