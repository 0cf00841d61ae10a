/*
 * Declares the suspending course operations: reading a source's course list, a course, one of its
 * blocks and an article, plus calls that report progress and view events. Every call is scoped by
 * a source name and, apart from the list, also by a course id.
 */
package ru.briratec.superapp.ui_modules.course.data

import ru.briratec.superapp.ui_modules.course.domain.model.Course
import ru.briratec.superapp.ui_modules.course.domain.model.CourseArticleDetails
import ru.briratec.superapp.ui_modules.course.domain.model.CourseArticleDetailsQuery
import ru.briratec.superapp.ui_modules.course.domain.model.CourseBlockFullInfo
import ru.briratec.superapp.ui_modules.course.domain.model.CourseBlockQuery
import ru.briratec.superapp.ui_modules.course.domain.model.CourseFullInfo
import ru.briratec.superapp.ui_modules.course.domain.model.CourseQuery
import ru.briratec.superapp.ui_modules.course.domain.model.CourseSourceIdQuery
import ru.briratec.superapp.ui_modules.course.domain.model.MarkCourseBlockItemFinishedQuery

interface CoursesListDataSource {
    suspend fun getCoursesList(pspName: String): List<Course>
    suspend fun getCourse(data: CourseQuery): CourseFullInfo
    suspend fun getCourseBlock(data: CourseBlockQuery): CourseBlockFullInfo
    suspend fun getCourseArticleInfo(data: CourseArticleDetailsQuery): CourseArticleDetails
    /**
     * Returns the id of the article that follows the finished one, or null when the server sends
     * none.
     */
    suspend fun markCourseBlockItemFinished(data: MarkCourseBlockItemFinishedQuery): String?
    suspend fun sendOnboardingDone(data: CourseSourceIdQuery): Boolean
    suspend fun sendOpenLessonEvent(data: CourseBlockQuery)
    suspend fun sendOpenArticleEvent(data: MarkCourseBlockItemFinishedQuery)
}
