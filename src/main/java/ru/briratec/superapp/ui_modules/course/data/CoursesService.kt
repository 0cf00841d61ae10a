/*
 * Retrofit interface for the online-courses HTTP endpoints, each path starting with v1 and a
 * source segment. The GET calls return data wrapped in SuperMedDto. The POST calls for onboarding
 * and finishing return the nullable-result wrapper, and the two view calls return no body. Paths
 * are relative, so the base URL comes from the Retrofit instance that creates this service.
 */
package ru.briratec.superapp.ui_modules.course.data

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import ru.briratec.superapp.data.net.SuperMedDto
import ru.briratec.superapp.data.net.SuperMedDtoNullableResult
import ru.briratec.superapp.ui_modules.course.data.model.CourseArticleDetailsDto
import ru.briratec.superapp.ui_modules.course.data.model.CourseBlockFullInfoDto
import ru.briratec.superapp.ui_modules.course.data.model.CourseFullInfoDto
import ru.briratec.superapp.ui_modules.course.data.model.CourseNextArticleDetailsDto
import ru.briratec.superapp.ui_modules.course.data.model.CourseWrapperDto

interface CoursesService {

    /**
     * The Kotlin parameter names differ from the path names here: pspName fills {source}, so
     * getCourse("a", "7") requests v1/a/online-courses/7.
     */
    @GET("v1/{source}/online-courses/{courseId}")
    suspend fun getCourse(
        @Path("source") pspName: String,
        @Path("courseId") courseId: String,
    ): SuperMedDto<CourseFullInfoDto>

    @GET("v1/{source}/online-courses")
    suspend fun getCourseList(
        @Path("source") pspName: String,
    ): SuperMedDto<CourseWrapperDto>

    @POST("v1/{source}/online-courses/{courseId}/onboarding/done")
    suspend fun sendOnboardingDone(
        @Path("source") source: String,
        @Path("courseId") courseId: String
    ): SuperMedDtoNullableResult<Unit>

    @GET("v1/{source}/online-courses/{courseId}/items/{articleId}")
    suspend fun getCourseArticleInfo(
        @Path("source") pspName: String,
        @Path("courseId") courseId: String,
        @Path("articleId") articleId: String,
    ): SuperMedDto<CourseArticleDetailsDto>

    @GET("v1/{source}/online-courses/{courseId}/blocks/{blockId}")
    suspend fun getCourseBlock(
        @Path("source") pspName: String,
        @Path("courseId") courseId: String,
        @Path("blockId") blockId: String,
    ): SuperMedDto<CourseBlockFullInfoDto>

    /**
     * The item is addressed by courseBlockItemId, and the returned result, when present, names the
     * next article.
     */
    @POST("v1/{source}/online-courses/{courseId}/items/{courseBlockItemId}/finish")
    suspend fun markCourseBlockItemFinished(
        @Path("source") pspName: String,
        @Path("courseId") courseId: String,
        @Path("courseBlockItemId") courseBlockItemId: String,
    ): SuperMedDtoNullableResult<CourseNextArticleDetailsDto>

    /**
     * Declared with no return type, so the response body is discarded; Retrofit still throws on a
     * non-2xx status.
     */
    @POST("v1/{source}/online-courses/{courseId}/blocks/{blockId}/view")
    suspend fun sendOpenLessonEvent(
        @Path("source") pspName: String,
        @Path("courseId") courseId: String,
        @Path("blockId") blockId: String,
    )

    @POST("v1/{source}/online-courses/{courseId}/items/{courseBlockItemId}/view")
    suspend fun sendOpenArticleEvent(
        @Path("source") pspName: String,
        @Path("courseId") courseId: String,
        @Path("courseBlockItemId") courseBlockItemId: String,
    )
}
