/*
 * Declares the suspending contract that loads full block information for a course block query.
 */
package ru.briratec.superapp.ui_modules.course.domain

import ru.briratec.superapp.domain.usecase.CoroutineUseCase
import ru.briratec.superapp.ui_modules.course.domain.model.CourseBlockFullInfo
import ru.briratec.superapp.ui_modules.course.domain.model.CourseBlockQuery

interface GetCourseBlockUseCase : CoroutineUseCase<CourseBlockQuery, CourseBlockFullInfo>
