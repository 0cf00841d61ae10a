/*
 * Fulfils the open-lesson event contract by forwarding the block query to sendOpenLessonEvent.
 */
package ru.briratec.superapp.ui_modules.course.domain

import ru.briratec.superapp.ui_modules.course.data.CoursesListDataSource
import ru.briratec.superapp.ui_modules.course.domain.model.CourseBlockQuery

class SendOpenCourseLessonEventUseCaseImpl(
	private val dataSource: CoursesListDataSource
) : SendOpenCourseLessonEventUseCase {
	/**
	 * Any return value is ignored and the method yields Unit, but exceptions still propagate.
	 */
	override suspend fun execute(param: CourseBlockQuery) {
		dataSource.sendOpenLessonEvent(param)
	}
}
