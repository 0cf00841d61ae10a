/*
 * Declares the suspending operations that the custom support-program domain reads and writes
 * through, grouped into program listing, onboarding survey, dashboard content and health diary.
 * The use cases shown take an implementation in their constructor and forward each call to a
 * single member, so every call here must run inside a coroutine. The get calls return data. The
 * send, set, close and mark calls return Unit, so callers learn only that the call completed or
 * threw.
 */
package ru.briratec.superapp.custompsp.domain

import ru.briratec.superapp.custompsp.domain.dashboard.model.CustomPspBannerInfo
import ru.briratec.superapp.custompsp.domain.dashboard.model.ProgramFeature
import ru.briratec.superapp.custompsp.domain.dashboard.model.PspCourse
import ru.briratec.superapp.custompsp.domain.dashboard.model.PspInstructionsData
import ru.briratec.superapp.custompsp.domain.healthdiary.model.CustomPspSurveyAnswersData
import ru.briratec.superapp.custompsp.domain.healthdiary.model.CustomPspSurveyQuestionsData
import ru.briratec.superapp.custompsp.domain.healthdiary.model.HealthDiaryInfo
import ru.briratec.superapp.custompsp.domain.survey.model.CustomPspOnboardingSurveyAnswersData
import ru.briratec.superapp.custompsp.domain.survey.model.CustomPspOnboardingSurveyQuestionsData
import ru.briratec.superapp.domain.psp.model.PspInfo
import ru.briratec.superapp.domain.psp.model.PspStatus

interface SkinToxicityPspDataSource {
    //Custom programs
    suspend fun getCustomPspPrograms(): List<PspInfo>
    //Program autorization
    suspend fun getSurvey(): CustomPspOnboardingSurveyQuestionsData
    suspend fun sendSurveyAnswers(answersData: CustomPspOnboardingSurveyAnswersData)
    suspend fun setOnboardingComplete()
    //Dashboard data
    suspend fun getProgramStatus(): PspStatus
    suspend fun getProgramFeatures(): List<ProgramFeature>
    suspend fun getInstructions(): PspInstructionsData
    suspend fun getInfoBanners(): List<CustomPspBannerInfo>
    /**
     * Banners are addressed by a Long id. CloseCustomPspInfoBannerUseCaseImpl passes its parameter
     * straight through to here.
     */
    suspend fun closeInfoBanner(id: Long)
    suspend fun getCourses(): List<PspCourse>
    /**
     * Takes an article id rather than a course id, although getCourses is the dashboard's content
     * call.
     */
    suspend fun markArticleAsRead(articleId: Long)
    //HealthDiary data
    suspend fun getHealthDiaryInfo(): HealthDiaryInfo
    suspend fun getHealthDiarySurvey(): CustomPspSurveyQuestionsData
    suspend fun sendHealthDiarySurveyAnswers(answersData: CustomPspSurveyAnswersData)
}
