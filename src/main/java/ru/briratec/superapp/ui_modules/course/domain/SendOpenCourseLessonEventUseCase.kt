/*
 * Declares a suspending contract with no result for an open-lesson event, keyed by a course block
 * query.
 */
package ru.briratec.superapp.ui_modules.course.domain

import ru.briratec.superapp.domain.usecase.CoroutineUseCase
import ru.briratec.superapp.ui_modules.course.domain.model.CourseBlockQuery

interface SendOpenCourseLessonEventUseCase : CoroutineUseCase<CourseBlockQuery, Unit>
