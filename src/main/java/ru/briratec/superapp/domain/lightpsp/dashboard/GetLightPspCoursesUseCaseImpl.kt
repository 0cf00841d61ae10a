package ru.briratec.superapp.domain.lightpsp.dashboard

import ru.briratec.superapp.domain.lightpsp.LightPspDataSource
import ru.briratec.superapp.domain.lightpsp.model.LightPspCourseData

/**
 * Класс, реализующий UseCase для получения курсов для LightPspFragment
 */
class GetLightPspCoursesUseCaseImpl(
    private val pspDataSource: LightPspDataSource
) : GetLightPspCoursesUseCase {

    /**
     * Функция выполнение получения курсов для LightPspFragment
     *
     * @param param - id программы здоровья
     *
     * @return - список с курсами для LightPspFragment
     */
    override suspend fun execute(param: String): List<LightPspCourseData> {
        // The id is passed through unchanged. There is no withContext here, so the call runs in
        // the caller's coroutine context unless the data source switches it.
        return pspDataSource.getCourses(param)
    }
}
