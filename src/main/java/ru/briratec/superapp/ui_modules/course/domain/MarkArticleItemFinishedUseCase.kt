/*
 * Declares the suspending contract that marks a block item finished and yields a nullable string.
 */
package ru.briratec.superapp.ui_modules.course.domain

import ru.briratec.superapp.domain.usecase.CoroutineUseCase
import ru.briratec.superapp.ui_modules.course.domain.model.MarkCourseBlockItemFinishedQuery

interface MarkArticleItemFinishedUseCase :
	CoroutineUseCase<MarkCourseBlockItemFinishedQuery, String?>
