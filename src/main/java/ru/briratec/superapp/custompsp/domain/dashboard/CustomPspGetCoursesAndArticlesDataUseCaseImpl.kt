/*
 * Returns the data source's getCourses list unchanged, with no filtering or sorting. The Unit
 * parameter is ignored.
 */
package ru.briratec.superapp.custompsp.domain.dashboard

import ru.briratec.superapp.custompsp.domain.SkinToxicityPspDataSource
import ru.briratec.superapp.custompsp.domain.dashboard.model.PspCourse

class CustomPspGetCoursesAndArticlesDataUseCaseImpl(
    private val pspDataSource: SkinToxicityPspDataSource
) : CustomPspGetCoursesAndArticlesDataUseCase {

    override suspend fun execute(param: Unit): List<PspCourse> = pspDataSource.getCourses()
}
