package ru.briratec.superapp.domain.lightpsp.dashboard

import ru.briratec.superapp.domain.lightpsp.model.LightPspCourseData
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

/**
 * Интерфейс UseCase для получения курсов для LightPspFragment
 *
 * @property execute - функция, которая выполняет UseCase
 */
interface GetLightPspCoursesUseCase : CoroutineUseCase<String, List<LightPspCourseData>>
