/*
 * Fulfils the course info contract by delegating each query to the data source's getCourse.
 */
package ru.briratec.superapp.ui_modules.course.domain

import ru.briratec.superapp.ui_modules.course.data.CoursesListDataSource
import ru.briratec.superapp.ui_modules.course.domain.model.CourseFullInfo
import ru.briratec.superapp.ui_modules.course.domain.model.CourseQuery

class GetCourseInfoUseCaseImpl(
	private val dataSource: CoursesListDataSource
) : GetCourseInfoUseCase {
	/**
	 * Results and failures pass through unchanged.
	 */
	override suspend fun execute(param: CourseQuery): CourseFullInfo {
		return dataSource.getCourse(param)
	}
}
