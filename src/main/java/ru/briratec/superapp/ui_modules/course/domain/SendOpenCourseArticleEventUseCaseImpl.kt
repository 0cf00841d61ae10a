/*
 * Fulfils the open-article event contract by forwarding the query to sendOpenArticleEvent.
 */
package ru.briratec.superapp.ui_modules.course.domain

import ru.briratec.superapp.ui_modules.course.data.CoursesListDataSource
import ru.briratec.superapp.ui_modules.course.domain.model.MarkCourseBlockItemFinishedQuery

class SendOpenCourseArticleEventUseCaseImpl(
	private val dataSource: CoursesListDataSource
) : SendOpenCourseArticleEventUseCase {
	/**
	 * Whatever sendOpenArticleEvent returns is dropped, so execute yields Unit.
	 */
	override suspend fun execute(param: MarkCourseBlockItemFinishedQuery) {
		dataSource.sendOpenArticleEvent(param)
	}
}
