/*
 * Declares the suspending contract that reports onboarding completion for a course source id and
 * yields a Boolean.
 */
package ru.briratec.superapp.ui_modules.course.domain

import ru.briratec.superapp.domain.usecase.CoroutineUseCase
import ru.briratec.superapp.ui_modules.course.domain.model.CourseSourceIdQuery

interface SendCourseOnboardingDoneUseCase : CoroutineUseCase<CourseSourceIdQuery, Boolean>
