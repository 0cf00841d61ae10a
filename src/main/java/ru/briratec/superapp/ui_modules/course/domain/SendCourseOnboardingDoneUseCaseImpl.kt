/*
 * Fulfils the onboarding contract by delegating to sendOnboardingDone.
 */
package ru.briratec.superapp.ui_modules.course.domain

import ru.briratec.superapp.ui_modules.course.data.CoursesListDataSource
import ru.briratec.superapp.ui_modules.course.domain.model.CourseSourceIdQuery

class SendCourseOnboardingDoneUseCaseImpl(
	private val dataSource: CoursesListDataSource
) : SendCourseOnboardingDoneUseCase {
	/**
	 * The Boolean comes straight from the data source, and this class neither retries the call nor
	 * interprets the value.
	 */
	override suspend fun execute(param: CourseSourceIdQuery): Boolean {
		return dataSource.sendOnboardingDone(param)
	}
}
