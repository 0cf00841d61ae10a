/*
 * Declares the stateless suspend contract for the light PSP backend, covering programs, stories,
 * health indicators, surveys and the health diary, doctors, courses, articles, drugs, chat,
 * statistics PDFs, locations and self-diagnosis tests. Most methods are keyed by a lightPspId
 * string, and the rest take a query or params object or nothing. Send methods mostly answer with
 * LightPspStatusData. The exceptions are sendDrugs, sendHealthIndicators and
 * sendSelfDiagnosisTestAnswers, which return their own types.
 */
package ru.briratec.superapp.domain.lightpsp

import ru.briratec.superapp.domain.chat.model.ChatDialogIdInfo
import ru.briratec.superapp.domain.dashboard.model.StoriesFeed
import ru.briratec.superapp.domain.lightpsp.drugchoice.model.LightPspDrug
import ru.briratec.superapp.domain.lightpsp.drugchoice.model.LightPspSendDrugsQuery
import ru.briratec.superapp.domain.lightpsp.findyourdoctor.LightPspSetDoctorUseCase
import ru.briratec.superapp.domain.lightpsp.findyourdoctor.model.LightPspDoctors
import ru.briratec.superapp.domain.lightpsp.healthmonitorstatistics.LightPspHealthMonitorStatisticPdfData
import ru.briratec.superapp.domain.lightpsp.model.GetSurveyQuery
import ru.briratec.superapp.domain.lightpsp.model.LightPspArticleData
import ru.briratec.superapp.domain.lightpsp.model.LightPspCourseData
import ru.briratec.superapp.domain.lightpsp.model.LightPspFeatureForDialogData
import ru.briratec.superapp.domain.lightpsp.model.LightPspHealthDiaryStatusData
import ru.briratec.superapp.domain.lightpsp.model.LightPspHealthIndicatorsData
import ru.briratec.superapp.domain.lightpsp.model.LightPspHealthIndicatorsStatusData
import ru.briratec.superapp.domain.lightpsp.model.LightPspInstructionsData
import ru.briratec.superapp.domain.lightpsp.model.LightPspRecommendationsData
import ru.briratec.superapp.domain.lightpsp.model.LightPspScreenAndFeaturesInfo
import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisTest
import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisTestQuestionAnswer
import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisTestResult
import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisTestsIntro
import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisTestsResults
import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisTestsStatus
import ru.briratec.superapp.domain.lightpsp.model.LightPspSendDrugsResult
import ru.briratec.superapp.domain.lightpsp.model.LightPspStatusData
import ru.briratec.superapp.domain.lightpsp.model.LightPspSurveyAnswersData
import ru.briratec.superapp.domain.lightpsp.model.LightPspSurveyQuestionsData
import ru.briratec.superapp.domain.lightpsp.model.SendSurveyAnswersQuery
import ru.briratec.superapp.domain.lightpsp.mylocation.LightPspMyLocationRequestParams
import ru.briratec.superapp.domain.psp.model.PspInfo
import ru.briratec.superapp.ui.psplight.dashboard.mylocation.model.LightPspMyLocationGeneral

interface LightPspDataSource {
    suspend fun getPspStoriesFeed(lightPspId: String): StoriesFeed
    suspend fun getHealthIndicatorsStatus(): LightPspHealthIndicatorsStatusData
    /**
     * This returns the same LightPspHealthIndicatorsData type that sendHealthIndicators accepts,
     * so one model serves both loading and submitting indicators.
     */
    suspend fun getHealthIndicators(): LightPspHealthIndicatorsData
    /**
     * Survey questions are requested with a GetSurveyQuery and answered with a
     * SendSurveyAnswersQuery, so both directions use query objects rather than a bare lightPspId.
     */
    suspend fun getSurveyQuestions(data: GetSurveyQuery): LightPspSurveyQuestionsData
    suspend fun sendSurveyAnswers(data: SendSurveyAnswersQuery): LightPspStatusData
    /**
     * Three lookups yield PspInfo: by id, as the full list, or by a tag string.
     */
    suspend fun getLightPspProgramById(lightPspId: String): PspInfo
    suspend fun getLightPspPrograms(): List<PspInfo>
    suspend fun getLightPspByTag(pspTag: String): PspInfo
    /**
     * The result is nullable, so callers must handle a program with no doctor value.
     */
    suspend fun getDoctor(lightPspId: String): String?
    suspend fun getCourses(lightPspId: String): List<LightPspCourseData>
    suspend fun getSurveyHealthDiaryFillingStatus(lightPspId: String): LightPspHealthDiaryStatusData
    suspend fun getSurveyHealthDiaryQuestions(lightPspId: String): LightPspSurveyQuestionsData
    /**
     * Unlike the other health diary calls, this send takes a whole LightPspSurveyAnswersData
     * instead of a lightPspId.
     */
    suspend fun sendSurveyHealthDiaryAnswers(
        lightPspSurveyAnswersData: LightPspSurveyAnswersData
    ): LightPspStatusData
    suspend fun sendOnboardingDone(lightPspId: String): LightPspStatusData
    suspend fun getScreenAndFeaturesInfo(lightPspId: String): LightPspScreenAndFeaturesInfo
    /**
     * This returns Unit, so success shows only by returning normally, and the parameter is the use
     * case's own Params class.
     */
    suspend fun setDoctor(param: LightPspSetDoctorUseCase.Params)
    suspend fun getUsefulArticleInfo(lightPspId: String, articleId: String): LightPspArticleData
    suspend fun getInstructions(lightPspId: String): LightPspInstructionsData
    /**
     * This is a paged query: pageSize and pageNumber are required, while the name filter and the
     * Long location filter are nullable.
     */
    suspend fun getDoctors(
        pspId: String,
        pageSize: Int,
        pageNumber: Int,
        filterByFio: String?,
        filterByLocation: Long?
    ): LightPspDoctors
    suspend fun sendFeaturesComplete(lightPspId: String): LightPspStatusData
    suspend fun getFeaturesForDialog(lightPspId: String): List<LightPspFeatureForDialogData>
    suspend fun getRecommendationsData(lightPspId: String): LightPspRecommendationsData
    suspend fun sendLightPspInfoBannerClose(lightPspId: String): LightPspStatusData
    suspend fun getDrugs(lightPspId: String): List<LightPspDrug>
    suspend fun sendDrugs(data: LightPspSendDrugsQuery): LightPspSendDrugsResult
    /**
     * includeSystem defaults to true, and Kotlin forbids overrides from redeclaring defaults, so
     * this value holds for every implementation. Because the later parameters have no defaults, a
     * caller who omits includeSystem must name the arguments that follow.
     */
    suspend fun getChatDialogId(
        id: String,
        includeSystem: Boolean = true,
        limit: Int,
        beforeMessageId: String?,
        dashboardElementType: String,
    ): ChatDialogIdInfo
    /**
     * Both statistics PDFs come back as a String: the indicators one is chosen by a monthDate
     * string, the diary one by a data object.
     */
    suspend fun getHealthIndicatorsStatisticsPdf(monthDate: String): String
    suspend fun getHealthDiaryStatisticsPdf(
        lightPspHealthMonitorStatisticPdfData: LightPspHealthMonitorStatisticPdfData
    ): String
    suspend fun sendHealthIndicators(lightPspHealthIndicatorsData: LightPspHealthIndicatorsData): Boolean
    suspend fun getHealthMonitorStatisticsMonth(lightPspId: String): List<String>
    suspend fun getMyLocations(data: LightPspMyLocationRequestParams): LightPspMyLocationGeneral
    /**
     * The self-diagnosis calls cover the overall status, the intro, a single test by testId,
     * submitting answers for that test (which returns a LightPspSelfDiagnosisTestResult) and the
     * list of all results.
     */
    suspend fun getSelfDiagnosisTestsStatus(lightPspId: String): LightPspSelfDiagnosisTestsStatus
    suspend fun getSelfDiagnosisTestsIntro(lightPspId: String): LightPspSelfDiagnosisTestsIntro
    suspend fun getSelfDiagnosisTestsById(lightPspId: String, testId: String): LightPspSelfDiagnosisTest
    suspend fun sendSelfDiagnosisTestAnswers(
        lightPspId: String, testId: String, answers: List<LightPspSelfDiagnosisTestQuestionAnswer>
    ): LightPspSelfDiagnosisTestResult
    suspend fun getSelfDiagnosisTestsResults(lightPspId: String): LightPspSelfDiagnosisTestsResults
}
