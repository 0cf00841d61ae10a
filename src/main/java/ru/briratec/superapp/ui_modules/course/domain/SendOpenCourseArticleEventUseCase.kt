/*
 * Declares a suspending contract with no result for an open-article event, reusing the
 * mark-finished query type.
 */
package ru.briratec.superapp.ui_modules.course.domain

import ru.briratec.superapp.domain.usecase.CoroutineUseCase
import ru.briratec.superapp.ui_modules.course.domain.model.MarkCourseBlockItemFinishedQuery

interface SendOpenCourseArticleEventUseCase : CoroutineUseCase<MarkCourseBlockItemFinishedQuery, Unit>
