/*
 * Fulfils the course list contract by forwarding the string to getCoursesList.
 */
package ru.briratec.superapp.ui_modules.course.domain

import ru.briratec.superapp.ui_modules.course.data.CoursesListDataSource
import ru.briratec.superapp.ui_modules.course.domain.model.Course

class GetCoursesListUseCaseImpl(
	private val dataSource: CoursesListDataSource
) : GetCoursesListUseCase {
	/**
	 * The string is not checked, so an empty value reaches the data source as it is.
	 */
	override suspend fun execute(param: String): List<Course> {
		return dataSource.getCoursesList(param)
	}
}
