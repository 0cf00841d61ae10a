/*
 * Fulfils the block contract by passing the query unchanged to the courses data source and
 * returning its result.
 */
package ru.briratec.superapp.ui_modules.course.domain

import ru.briratec.superapp.ui_modules.course.data.CoursesListDataSource
import ru.briratec.superapp.ui_modules.course.domain.model.CourseBlockFullInfo
import ru.briratec.superapp.ui_modules.course.domain.model.CourseBlockQuery

class GetCourseBlockUseCaseImpl(
	private val dataSource: CoursesListDataSource
) : GetCourseBlockUseCase {
	/**
	 * The same CourseBlockQuery type also drives the open-lesson event use case.
	 */
	override suspend fun execute(param: CourseBlockQuery): CourseBlockFullInfo {
		return dataSource.getCourseBlock(param)
	}
}
