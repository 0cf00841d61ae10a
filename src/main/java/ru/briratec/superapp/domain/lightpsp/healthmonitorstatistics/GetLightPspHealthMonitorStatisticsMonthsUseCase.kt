package ru.briratec.superapp.domain.lightpsp.healthmonitorstatistics

import ru.briratec.superapp.domain.usecase.CoroutineUseCase

/**
 * Возвращает список месяцев (дат) домашнего пульта, когда пользователь заполнял опросник дневника здоровья
 */
interface GetLightPspHealthMonitorStatisticsMonthsUseCase :
    CoroutineUseCase<String, List<String>>
