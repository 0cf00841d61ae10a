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

class CoursesListDataSourceImpl(
    val coursesService: CoursesService
) : CoursesListDataSource {

    /**
     * Each entry of the wrapper's items list is mapped on its own, so an empty list from the
     * server gives an empty list.
     */
    override suspend fun getCoursesList(pspName: String): List<Course> {
        return coursesService.getCourseList(pspName)
            .result.items
            .map { it.toDomain() }
    }

    override suspend fun getCourse(data: CourseQuery): CourseFullInfo {
        return coursesService
            .getCourse(data.pspName, data.courseId)
            .result
            .toDomain()
    }

    override suspend fun getCourseBlock(data: CourseBlockQuery): CourseBlockFullInfo {
        return coursesService
            .getCourseBlock(data.pspName, data.courseId, data.blockId)
            .result
            .toDomain()
    }

    /**
     * The finish response's result may be absent, and the safe call turns that into null instead
     * of failing.
     */
    override suspend fun markCourseBlockItemFinished(data: MarkCourseBlockItemFinishedQuery): String? {
        return coursesService
            .markCourseBlockItemFinished(data.source, data.courseId, data.articleId)
            .result
            ?.nextArticleId
    }

    override suspend fun getCourseArticleInfo(data: CourseArticleDetailsQuery): CourseArticleDetails {
        return coursesService
            .getCourseArticleInfo(data.source, data.courseId, data.articleId)
            .result
            .toDomain()
    }

    /**
     * Reports the flag from the response body; a non-2xx status makes the Retrofit call throw
     * before this flag is read.
     */
    override suspend fun sendOnboardingDone(data: CourseSourceIdQuery): Boolean {
        return coursesService
            .sendOnboardingDone(data.source, data.courseId)
            .isSuccessful
    }

    override suspend fun sendOpenLessonEvent(data: CourseBlockQuery) {
        coursesService.sendOpenLessonEvent(
            pspName = data.pspName,
            courseId = data.courseId,
            blockId = data.blockId
        )
    }

    /**
     * The query's articleId is sent as the block item id, the same value that
     * markCourseBlockItemFinished posts to the finish endpoint.
     */
    override suspend fun sendOpenArticleEvent(data: MarkCourseBlockItemFinishedQuery) {
        coursesService.sendOpenArticleEvent(
            pspName = data.source,
            courseId = data.courseId,
            courseBlockItemId = data.articleId
        )
    }
}
