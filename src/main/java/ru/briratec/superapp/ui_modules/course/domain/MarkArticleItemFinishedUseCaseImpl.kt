/*
 * Fulfils the mark-finished contract by delegating to markCourseBlockItemFinished and returning
 * its result.
 */
package ru.briratec.superapp.ui_modules.course.domain

import ru.briratec.superapp.ui_modules.course.data.CoursesListDataSource
import ru.briratec.superapp.ui_modules.course.domain.model.MarkCourseBlockItemFinishedQuery

class MarkArticleItemFinishedUseCaseImpl(
	private val dataSource: CoursesListDataSource
) : MarkArticleItemFinishedUseCase {
	/**
	 * A null result is passed back unchanged, so callers must handle it.
	 */
	override suspend fun execute(param: MarkCourseBlockItemFinishedQuery): String? {
		return dataSource.markCourseBlockItemFinished(param)
	}
}
