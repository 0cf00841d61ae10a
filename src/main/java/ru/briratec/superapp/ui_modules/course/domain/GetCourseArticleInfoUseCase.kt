/*
 * Declares the suspending contract that turns an article details query into the article's details.
 */
package ru.briratec.superapp.ui_modules.course.domain

import ru.briratec.superapp.domain.usecase.CoroutineUseCase
import ru.briratec.superapp.ui_modules.course.domain.model.CourseArticleDetails
import ru.briratec.superapp.ui_modules.course.domain.model.CourseArticleDetailsQuery

/**
 * Implementations supply the suspend execute from CoroutineUseCase with these two types.
 */
interface GetCourseArticleInfoUseCase :
	CoroutineUseCase<CourseArticleDetailsQuery, CourseArticleDetails>
