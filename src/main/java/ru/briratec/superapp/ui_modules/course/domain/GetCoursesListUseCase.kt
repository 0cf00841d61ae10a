/*
 * Declares the suspending contract that maps a plain string parameter to a list of courses.
 */
package ru.briratec.superapp.ui_modules.course.domain

import ru.briratec.superapp.domain.usecase.CoroutineUseCase
import ru.briratec.superapp.ui_modules.course.domain.model.Course

interface GetCoursesListUseCase :
	CoroutineUseCase<String, List<Course>>
