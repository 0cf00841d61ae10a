package ru.briratec.superapp.domain.lightpsp.dashboard

import ru.briratec.superapp.domain.lightpsp.model.LightPspFeatureForDialogData
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

/**
 * Интерфейс UseCase для получения функций, которые нужно отображать в dialog для LightPspFragment
 *
 * @property execute - функция, которая выполняет UseCase
 */
interface GetLightPspFeaturesForDialogUseCase : CoroutineUseCase<String, List<LightPspFeatureForDialogData>>
