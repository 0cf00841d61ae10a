/*
 * Fulfils the article details contract by handing each query straight to the shared courses data
 * source.
 */
package ru.briratec.superapp.ui_modules.course.domain

import ru.briratec.superapp.ui_modules.course.data.CoursesListDataSource
import ru.briratec.superapp.ui_modules.course.domain.model.CourseArticleDetails
import ru.briratec.superapp.ui_modules.course.domain.model.CourseArticleDetailsQuery

class GetCourseArticleInfoUseCaseImpl(
	private val dataSource: CoursesListDataSource
) : GetCourseArticleInfoUseCase {
	/**
	 * There is no caching, mapping or error handling here, so any exception from the data source
	 * reaches the caller.
	 */
	override suspend fun execute(param: CourseArticleDetailsQuery): CourseArticleDetails {
		return dataSource.getCourseArticleInfo(param)
	}
}
