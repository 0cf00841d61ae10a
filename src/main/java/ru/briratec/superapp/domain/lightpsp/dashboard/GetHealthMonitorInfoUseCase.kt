package ru.briratec.superapp.domain.lightpsp.dashboard

import ru.briratec.superapp.domain.lightpsp.model.HealthMonitorInfoParams
import ru.briratec.superapp.domain.lightpsp.model.LightPspHealthMonitoringStatusData
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

/**
 * Интерфейс UseCase для получения информации о здоровье для LightPspFragment
 *
 * @property execute - функция, которая выполняет UseCase
 */
interface GetHealthMonitorInfoUseCase : CoroutineUseCase<HealthMonitorInfoParams, List<LightPspHealthMonitoringStatusData>>
