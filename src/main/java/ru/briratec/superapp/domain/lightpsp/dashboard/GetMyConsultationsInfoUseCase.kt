package ru.briratec.superapp.domain.lightpsp.dashboard

import ru.briratec.superapp.domain.lightpsp.model.LightPspFeatureItem
import ru.briratec.superapp.domain.lightpsp.model.LightPspMyConsultationsInfo
import ru.briratec.superapp.domain.usecase.UseCase

/**
 * Интерфейс UseCase для формирования представления списка "Мои консультации" для LightPspFragment
 *
 * @property execute - функция, которая выполняет UseCase
 */
interface GetMyConsultationsInfoUseCase : UseCase<List<LightPspFeatureItem>, List<LightPspMyConsultationsInfo>>
