/*
 * Declares the suspending contract that resolves a course query into the course's full
 * information.
 */
package ru.briratec.superapp.ui_modules.course.domain

import ru.briratec.superapp.domain.usecase.CoroutineUseCase
import ru.briratec.superapp.ui_modules.course.domain.model.CourseFullInfo
import ru.briratec.superapp.ui_modules.course.domain.model.CourseQuery

interface GetCourseInfoUseCase : CoroutineUseCase<CourseQuery, CourseFullInfo>
