package ru.briratec.superapp.data.net.lightpsp

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import ru.briratec.superapp.data.net.SuperMedDto
import ru.briratec.superapp.data.net.SuperMedDtoNullableResult
import ru.briratec.superapp.data.net.dashboard.model.StoriesFeedDto
import ru.briratec.superapp.data.net.lightpsp.model.LightPspArticleDto
import ru.briratec.superapp.data.net.lightpsp.model.LightPspCourseDto
import ru.briratec.superapp.data.net.lightpsp.model.LightPspDoctorsDto
import ru.briratec.superapp.data.net.lightpsp.model.LightPspDrugDto
import ru.briratec.superapp.data.net.lightpsp.model.LightPspDrugsChoiceDto
import ru.briratec.superapp.data.net.lightpsp.model.LightPspFeatureForDialogDto
import ru.briratec.superapp.data.net.lightpsp.model.LightPspHealthDiaryFillingStatusDto
import ru.briratec.superapp.data.net.lightpsp.model.LightPspHealthIndicatorsDto
import ru.briratec.superapp.data.net.lightpsp.model.LightPspHealthIndicatorsFillingStatusDto
import ru.briratec.superapp.data.net.lightpsp.model.LightPspInstructionsDto
import ru.briratec.superapp.data.net.lightpsp.model.LightPspMyLocationGeneralDto
import ru.briratec.superapp.data.net.lightpsp.model.LightPspRecommendationsDto
import ru.briratec.superapp.data.net.lightpsp.model.LightPspScreenAndFeaturesInfoDto
import ru.briratec.superapp.data.net.lightpsp.model.LightPspSelfDiagnosisTestDto
import ru.briratec.superapp.data.net.lightpsp.model.LightPspSelfDiagnosisTestQuestionAnswersDto
import ru.briratec.superapp.data.net.lightpsp.model.LightPspSelfDiagnosisTestResultDto
import ru.briratec.superapp.data.net.lightpsp.model.LightPspSelfDiagnosisTestsIntroDto
import ru.briratec.superapp.data.net.lightpsp.model.LightPspSelfDiagnosisTestsResultsDto
import ru.briratec.superapp.data.net.lightpsp.model.LightPspSelfDiagnosisTestsStatusDto
import ru.briratec.superapp.data.net.lightpsp.model.LightPspSendDrugsResultDto
import ru.briratec.superapp.data.net.lightpsp.model.LightPspStatusDto
import ru.briratec.superapp.data.net.lightpsp.model.LightPspSurveyAnswersRequestDto
import ru.briratec.superapp.data.net.lightpsp.model.LightPspSurveyQuestionsDto
import ru.briratec.superapp.data.net.psp.model.PspInfoDto

interface LightPspService {
    /** Получение списка программ поддержки пользователя. */
    @GET("v2/supportPrograms/")
    suspend fun getLightPspPrograms(): SuperMedDto<List<PspInfoDto>>

    /** Получение информации для возможности прохода онбординга (анкеты). */
    @GET("v2/supportPrograms/{pspId}/survey/onboarding")
    suspend fun getSurveyQuestions(
        @Path("pspId") pspId: String
    ): SuperMedDto<LightPspSurveyQuestionsDto>

    /** Отправка завершения прохода онборинга (завершение анкеты). */
    @POST("v2/supportPrograms/{pspId}/onBoardingDone")
    suspend fun sendOnboardingDone(
        @Path("pspId") pspId: String
    ): SuperMedDto<LightPspStatusDto>

    /** Получение информации для возможности прохода анкетирования "Дневник самочувствия". */
    @GET("v2/supportPrograms/{pspId}/survey/healthDiary")
    suspend fun getSurveyHealthDiaryQuestions(
        @Path("pspId") pspId: String
    ): SuperMedDto<LightPspSurveyQuestionsDto>

    /** Отправка завершения прохода анкетирования "Дневник самочувствия". */
    @POST("v2/supportPrograms/{pspId}/survey/healthDiary/answer")
    suspend fun sendSurveyHealthDiaryAnswers(
        @Path("pspId") pspId: String,
        @Body answers: LightPspSurveyAnswersRequestDto
    ): SuperMedDto<LightPspStatusDto>

    /** Отправка завершения прохода онболдинга (Прохода анкеты) */
    @POST("v2/supportPrograms/{pspId}/survey/onboarding/answer")
    suspend fun sendSurveyAnswers(
        @Path("pspId") pspId: String,
        @Body answers: LightPspSurveyAnswersRequestDto
    ): SuperMedDto<LightPspStatusDto>

    /** Запрос текущего информайионного экрана и доступных фич - состояния для определения экрана. */
    @GET("v2/supportPrograms/{pspId}/dashboard")
    suspend fun getScreenAndFeaturesInfo(
        @Path("pspId") pspId: String
    ): SuperMedDto<LightPspScreenAndFeaturesInfoDto>

    /**
     * Запрос инструкции по варианту сценария.
     *
     * @param pspId наш внутренний идентификатор ПСП
     */
    @GET("v2/supportPrograms/{pspId}/instruction")
    suspend fun getInstructions(
        @Path("pspId") pspId: String
    ): SuperMedDto<LightPspInstructionsDto>

    /** Информация по фичам для скачки в прогресс-диалоге.
     *
     * @param pspId наш внутренний идентификатор ПСП
     */
    @GET("v2/supportPrograms/{pspId}/surveyFeatures")
    suspend fun getFeaturesForDialog(
        @Path("pspId") pspId: String
    ): SuperMedDto<List<LightPspFeatureForDialogDto>>

    /** Отправка завершения загрузки фич из диалога загрузки (прогресс-диалога). */
    @POST("v2/supportPrograms/{pspId}/surveyFeatures/complete")
    suspend fun sendFeaturesComplete(
        @Path("pspId") pspId: String
    ): SuperMedDto<LightPspStatusDto>

    /** Запрос массива полезных материалов легкой ПСП. */
    @GET("v2/supportPrograms/{pspId}/content")
    suspend fun getCourses(
        @Path("pspId") pspId: String
    ): SuperMedDto<List<LightPspCourseDto>>

    /** Получение информация по полезной статье. */
    @GET("v2/supportPrograms/{pspId}/content/articles/{articleId}")
    suspend fun getUsefulArticleInfo(
        @Path("pspId") pspId: String,
        @Path("articleId") articleId: String
    ): SuperMedDto<LightPspArticleDto>

    /** Список рекомендаций легкой ПСП. */
    @GET("v1/supportPrograms/{pspId}/recommendations")
    suspend fun getRecommendations(
        @Path("pspId") pspId: String
    ): SuperMedDto<LightPspRecommendationsDto>

    /** Отправка закрытия инфобаннера легкой ПСП. */
    @POST("v2/supportPrograms/{pspId}/infoBannerViewed")
    suspend fun sendInfoBannerClose(
        @Path("pspId") pspId: String
    ): SuperMedDto<LightPspStatusDto>

    /** Запрос списка лекарственных препаратов для выбора. */
    @GET("v1/supportPrograms/{pspId}/drugs/list")
    suspend fun getDrugs(
        @Path("pspId") pspId: String
    ): SuperMedDto<List<LightPspDrugDto>>

    /** Отправка выбранных препаратов в ПСП. */
    @POST("v1/supportPrograms/{pspId}/drugs/selected")
    suspend fun sendDrugs(
        @Path("pspId") pspId: String,
        @Body drugIds: LightPspDrugsChoiceDto
    ): SuperMedDto<LightPspSendDrugsResultDto>

    /** Запрос статуса тестов самоконтроля. */
    @GET("v2/supportPrograms/{pspId}/diagnosticTest/status")
    suspend fun getSelfDiagnosisTestsStatus(
        @Path("pspId") pspId: String
    ): SuperMedDto<LightPspSelfDiagnosisTestsStatusDto>

    /** Запрос последних результатов тестов самоконтроля. */
    @GET("v2/supportPrograms/{pspId}/diagnosticTest/results")
    suspend fun getSelfDiagnosisTestsResults(
        @Path("pspId") pspId: String
    ): SuperMedDto<LightPspSelfDiagnosisTestsResultsDto>

    /** Запрос вступительной информации тестов самоконтроля. */
    @GET("v3/supportPrograms/{pspId}/diagnosticTest/intro")
    suspend fun getSelfDiagnosisTestsIntro(
        @Path("pspId") pspId: String
    ): SuperMedDto<LightPspSelfDiagnosisTestsIntroDto>

    /** Запрос вопросов теста самоконтроля. */
    @GET("v2/supportPrograms/{pspId}/diagnosticTest/{testId}")
    suspend fun getSelfDiagnosisTestsById(
        @Path("pspId") pspId: String,
        @Path("testId") testId: String
    ): SuperMedDto<LightPspSelfDiagnosisTestDto>

    /** Отправка ответов теста самоконтроля и получение результата. */
    @POST("v2/supportPrograms/{pspId}/diagnosticTest/{testId}/answer")
    suspend fun sendSelfDiagnosisTestAnswers(
        @Path("pspId") pspId: String,
        @Path("testId") testId: String,
        @Body data: LightPspSelfDiagnosisTestQuestionAnswersDto
    ): SuperMedDto<LightPspSelfDiagnosisTestResultDto>

    /** Установка выбранного врача. */
    @POST("v1/supportPrograms/{pspId}/doctors")
    suspend fun setDoctor(
        @Path("pspId") pspId: String,
        @Query("supportProgramDoctorId") supportProgramDoctorId: Long? = null
    )

    /** Получение выбранного врача. */
    @GET("v1/supportPrograms/{pspId}/doctors/selected")
    suspend fun getDoctor(
        @Path("pspId") pspId: String,
    ): SuperMedDto<LightPspDoctorInfoDto>

    /** Местоположения врачей, участвующих в ПСП. */
    @GET("v1/supportPrograms/{pspId}/doctors/settlements")
    suspend fun getMyLocationsWithPagination(
        @Path("pspId") pspId: String,
        @Query("pageSize") pageSize: Int,
        @Query("pageNumber") pageNumber: Int,
        @Query("name") name: String? = null
    ): SuperMedDto<LightPspMyLocationGeneralDto>

    /** Список врачей на выбор пользователя. */
    @GET("v1/supportPrograms/{pspId}/doctors")
    suspend fun getDoctors(
        @Path("pspId") pspId: String,
        @Query("pageSize") pageSize: Int,
        @Query("pageNumber") pageNumber: Int,
        @Query("settlement_id") settlement_id: Long? = null,
        @Query("filter_name") filter_name: String? = null
    ): SuperMedDto<LightPspDoctorsDto>

    /**
     * Данные по легкой ПСП по ее tag-у.
     *
     * @param pspTag тег ЛПСП
     */
    @GET("v1/supportPrograms/byTag/{pspTag}")
    suspend fun getPspInfoByTag(
        @Path("pspTag") pspTag: String
    ): SuperMedDto<PspInfoDto>

    /** Список месяцев для статистики. */
    @GET("v2/supportPrograms/{pspId}/monthList")
    suspend fun getHealthMonitorStatisticsMonth(
        @Path("pspId") pspId: String
    ): SuperMedDto<List<String>>

    /** Данные по ПСП по ее Id. */
    @GET("v2/supportPrograms/{pspId}")
    suspend fun getLightPspProgramById(
        @Path("pspId") pspId: String
    ): SuperMedDto<PspInfoDto>

    /** Лента сторис ПСП. */
    @GET("v1/supportPrograms/{pspId}/stories/feed")
    suspend fun getStoriesFeed(
        @Path("pspId") pspId: String
    ): SuperMedDto<StoriesFeedDto>

    /** Получение статуса заполнения анкетирования дневника самочувствия. */
    @GET("v3/supportPrograms/{pspId}/survey/healthDiary/fillingStatus")
    suspend fun getSurveyHealthDiaryFillingStatus(
        @Path("pspId") pspId: String
    ): SuperMedDto<LightPspHealthDiaryFillingStatusDto>

    /** Отправка ответов об ежедневных индикаторах самочувствия. */
    @POST("v1/healthIndicators")
    suspend fun sendHealthIndicators(
        @Body answers: LightPspHealthIndicatorsDto
    ): SuperMedDtoNullableResult<Unit>

    /** Запрос вопросов об ежедневных индикаторах самочувствия. */
    @GET("v1/healthIndicators")
    suspend fun getHealthIndicators(): SuperMedDto<LightPspHealthIndicatorsDto>

    /** Получение статуса заполнения вопросов об ежедневных индикаторах самочувствия. */
    @GET("v1/healthIndicators/status")
    suspend fun getHealthIndicatorsStatus(): SuperMedDto<LightPspHealthIndicatorsFillingStatusDto>
}
