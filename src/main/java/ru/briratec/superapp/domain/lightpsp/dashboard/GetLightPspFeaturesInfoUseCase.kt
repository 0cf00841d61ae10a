package ru.briratec.superapp.domain.lightpsp.dashboard

import ru.briratec.superapp.domain.lightpsp.model.LightPspScreenAndFeaturesInfo
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

/**
 * Интерфейс UseCase для получения информации об экране и функциях для LightPspFragment
 *
 * @property execute - функция, которая выполняет UseCase
 */
interface GetLightPspFeaturesInfoUseCase : CoroutineUseCase<String, LightPspScreenAndFeaturesInfo>
