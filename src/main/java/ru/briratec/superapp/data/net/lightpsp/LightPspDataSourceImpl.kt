package ru.briratec.superapp.data.net.lightpsp

import ru.briratec.superapp.data.net.lightpsp.model.LightPspSelfDiagnosisTestQuestionAnswersDto
import ru.briratec.superapp.data.net.lightpsp.model.LightPspDrugsChoiceDto
import ru.briratec.superapp.data.net.lightpsp.model.toDto
import ru.briratec.superapp.domain.chat.model.ChatDialogIdInfo
import ru.briratec.superapp.domain.dashboard.model.StoriesFeed
import ru.briratec.superapp.domain.lightpsp.LightPspDataSource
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
import ru.briratec.superapp.ui.psplight.survey.model.SurveyType

/**
 * Holds no mutable state of its own; both services are injected and each method makes at most one
 * call, so this class imposes no required call order.
 */
class LightPspDataSourceImpl(
    private val lightPspService: LightPspService,
    private val lightPspChatService: LightPspChatService
) : LightPspDataSource {

    companion object {

        /**
         * Base address used only by the two PDF URL builders below; its trailing slash lets each
         * template continue directly with the version segment.
         */
        private const val LIGHT_PSP_URL = "https://LIGHT_PSP_URL/"

        /**
         * Placeholders are filled in order: base URL, program id, month value. For id 42 and month
         * M the result is the base followed by v2/supportPrograms/42/healthDiary/report/M.
         */
        private const val HEALTH_DIARY_STATISTICS = "%sv2/supportPrograms/%s/healthDiary/report/%s"

        /**
         * Takes only the base URL and a month, with no program id; month M gives the base followed
         * by v1/healthIndicators/report/M.
         */
        private const val HEALTH_INDICATORS_STATISTICS = "%sv1/healthIndicators/report/%s"
    }

    /**
     * Each program is converted separately, so an empty result list gives an empty list.
     */
    override suspend fun getLightPspPrograms(): List<PspInfo> {
        return lightPspService.getLightPspPrograms().result.map { it.toDomain() }
    }

    override suspend fun getLightPspProgramById(lightPspId: String): PspInfo {
        return lightPspService.getLightPspProgramById(lightPspId).result.toDomain()
    }

    override suspend fun sendOnboardingDone(lightPspId: String): LightPspStatusData {
        return lightPspService.sendOnboardingDone(lightPspId).result.toDomain()
    }

    /**
     * The when has no else branch, so adding a SurveyType value stops compilation here until an
     * endpoint is chosen for it. The health-diary branch uses the same endpoint as
     * getSurveyHealthDiaryQuestions.
     */
    override suspend fun getSurveyQuestions(data: GetSurveyQuery): LightPspSurveyQuestionsData {
        return when(data.surveyType) {
            SurveyType.ONBOARDING_SURVEY -> lightPspService.getSurveyQuestions(data.pspId).result.toDomain()
            SurveyType.HEALTH_DIARY_SURVEY -> lightPspService.getSurveyHealthDiaryQuestions(data.pspId).result.toDomain()
        }
    }

    /**
     * The program id is read from the answers object rather than from the query, and the same
     * converted answers body is sent whichever survey type is chosen.
     */
    override suspend fun sendSurveyAnswers(data: SendSurveyAnswersQuery): LightPspStatusData {
        return when(data.surveyType) {
            SurveyType.ONBOARDING_SURVEY -> lightPspService.sendSurveyAnswers(data.answers.pspId, data.answers.toDto()).result.toDomain()
            SurveyType.HEALTH_DIARY_SURVEY -> lightPspService.sendSurveyHealthDiaryAnswers(data.answers.pspId, data.answers.toDto()).result.toDomain()
        }
    }

    override suspend fun getChatDialogId(
        id: String,
        includeSystem: Boolean,
        limit: Int,
        beforeMessageId: String?,
        dashboardElementType: String
    ): ChatDialogIdInfo {
        // The dialog lookup goes to the separate chat service, keyed by the id and the dashboard
        // element type.
        return lightPspChatService.getLightPspChatDialogId(id, dashboardElementType).result.toDomain()
    }

    override suspend fun sendLightPspInfoBannerClose(lightPspId: String): LightPspStatusData {
        return lightPspService.sendInfoBannerClose(lightPspId).result.toDomain()
    }

    override suspend fun getScreenAndFeaturesInfo(lightPspId: String): LightPspScreenAndFeaturesInfo {
        return lightPspService.getScreenAndFeaturesInfo(lightPspId).result.toDomain()
    }

    override suspend fun getFeaturesForDialog(lightPspId: String): List<LightPspFeatureForDialogData> {
        return lightPspService.getFeaturesForDialog(lightPspId).result.map { it.toDomain() }
    }

    override suspend fun sendFeaturesComplete(lightPspId: String): LightPspStatusData {
        return lightPspService.sendFeaturesComplete(lightPspId).result.toDomain()
    }

    override suspend fun getRecommendationsData(lightPspId: String): LightPspRecommendationsData {
        return lightPspService.getRecommendations(lightPspId).result.toDomain()
    }

    override suspend fun getCourses(lightPspId: String): List<LightPspCourseData> {
        return lightPspService.getCourses(lightPspId).result.map { it.toDomain() }
    }

    override suspend fun getUsefulArticleInfo(lightPspId: String, articleId: String): LightPspArticleData {
        return lightPspService.getUsefulArticleInfo(lightPspId, articleId).result.toDomain()
    }

    override suspend fun getPspStoriesFeed(lightPspId: String): StoriesFeed {
        return lightPspService.getStoriesFeed(lightPspId).result.toDomain()
    }

    override suspend fun getHealthIndicators(): LightPspHealthIndicatorsData {
        return lightPspService.getHealthIndicators().result.toDomain()
    }

    override suspend fun sendHealthIndicators(lightPspHealthIndicatorsData: LightPspHealthIndicatorsData): Boolean {
        // The call returns a response object rather than a wrapper with a result field, so no body
        // is converted here.
        val result = lightPspService.sendHealthIndicators(lightPspHealthIndicatorsData.toDto())
        // The caller gets only the response's success flag as a Boolean.
        return result.isSuccessful
    }

    override suspend fun getHealthIndicatorsStatus(): LightPspHealthIndicatorsStatusData {
        return lightPspService.getHealthIndicatorsStatus().result.toDomain()
    }

    /**
     * Same endpoint and conversion as the health-diary branch of getSurveyQuestions, reachable
     * with a plain id instead of a GetSurveyQuery.
     */
    override suspend fun getSurveyHealthDiaryQuestions(lightPspId: String): LightPspSurveyQuestionsData {
        return lightPspService.getSurveyHealthDiaryQuestions(lightPspId).result.toDomain()
    }

    override suspend fun sendSurveyHealthDiaryAnswers(lightPspSurveyAnswersData: LightPspSurveyAnswersData): LightPspStatusData {
        // Matches the health-diary branch of sendSurveyAnswers: the program id comes from the
        // answers data, which is also converted into the request body.
        return lightPspService.sendSurveyHealthDiaryAnswers(
            pspId = lightPspSurveyAnswersData.pspId,
            answers = lightPspSurveyAnswersData.toDto()
        ).result.toDomain()
    }

    override suspend fun getSurveyHealthDiaryFillingStatus(lightPspId: String): LightPspHealthDiaryStatusData {
        return lightPspService.getSurveyHealthDiaryFillingStatus(pspId = lightPspId).result.toDomain()
    }

    override suspend fun getHealthMonitorStatisticsMonth(lightPspId: String): List<String> {
        // The list of strings is returned as delivered, with no domain conversion.
        return lightPspService.getHealthMonitorStatisticsMonth(pspId = lightPspId).result
    }

    // Builds the report URL locally, no request is made
    override suspend fun getHealthDiaryStatisticsPdf(lightPspHealthMonitorStatisticPdfData: LightPspHealthMonitorStatisticPdfData): String {
        // String.format inserts the base URL, program id and month in that order; no escaping is
        // applied, so the id and month enter the path exactly as given.
        return String.format(HEALTH_DIARY_STATISTICS, LIGHT_PSP_URL, lightPspHealthMonitorStatisticPdfData.lightPspId, lightPspHealthMonitorStatisticPdfData.monthDate)
    }

    override suspend fun getHealthIndicatorsStatisticsPdf(monthDate: String): String {
        // Formats the indicators report URL locally in the same way; the override must stay
        // suspend because the interface member is suspend, though nothing here suspends.
        return String.format(HEALTH_INDICATORS_STATISTICS, LIGHT_PSP_URL, monthDate)
    }

    override suspend fun getDrugs(lightPspId: String): List<LightPspDrug> {
        return lightPspService.getDrugs(lightPspId).result.map { it.toDomain() }
    }

    override suspend fun sendDrugs(data: LightPspSendDrugsQuery): LightPspSendDrugsResult {
        // The ids are wrapped in a LightPspDrugsChoiceDto under its drugs field, so the request
        // body is an object holding the list rather than a bare list.
        return lightPspService.sendDrugs(
            pspId = data.lightPspId,
            drugIds = LightPspDrugsChoiceDto(
                drugs = data.drugIds
            )
        ).result.toDomain()
    }

    override suspend fun getInstructions(lightPspId: String): LightPspInstructionsData {
        return lightPspService.getInstructions(pspId = lightPspId).result.toDomain()
    }

    override suspend fun getSelfDiagnosisTestsResults(lightPspId: String): LightPspSelfDiagnosisTestsResults {
        return lightPspService.getSelfDiagnosisTestsResults(pspId = lightPspId).result.toDomain()
    }

    override suspend fun getSelfDiagnosisTestsStatus(lightPspId: String): LightPspSelfDiagnosisTestsStatus {
        return lightPspService.getSelfDiagnosisTestsStatus(pspId = lightPspId).result.toDomain()
    }

    override suspend fun getSelfDiagnosisTestsIntro(lightPspId: String): LightPspSelfDiagnosisTestsIntro {
        return lightPspService.getSelfDiagnosisTestsIntro(pspId = lightPspId).result.toDomain()
    }

    override suspend fun getSelfDiagnosisTestsById(lightPspId: String, testId: String): LightPspSelfDiagnosisTest {
        return lightPspService.getSelfDiagnosisTestsById(pspId = lightPspId, testId = testId).result.toDomain()
    }

    override suspend fun sendSelfDiagnosisTestAnswers(
        lightPspId: String,
        testId: String,
        answers: List<LightPspSelfDiagnosisTestQuestionAnswer>
    ): LightPspSelfDiagnosisTestResult {
        // The domain answers become the request body through the DTO's createByDomain factory, and
        // the response is converted into a single test result.
        return lightPspService.sendSelfDiagnosisTestAnswers(
            pspId = lightPspId,
            testId = testId,
            data = LightPspSelfDiagnosisTestQuestionAnswersDto.createByDomain(answers)
        ).result.toDomain()
    }

    override suspend fun getMyLocations(
        data: LightPspMyLocationRequestParams
    ): LightPspMyLocationGeneral {
        // The request params are unpacked positionally: program id, page size, page number, then
        // the location filter text.
        return lightPspService.getMyLocationsWithPagination(
            data.pspId,
            data.pageSize,
            data.pageNumber,
            data.filterByLocationInput
        ).result.toDomain()
    }

    override suspend fun getDoctors(
        pspId: String,
        pageSize: Int,
        pageNumber: Int,
        filterByFio: String?,
        filterByLocation: Long?
    ): LightPspDoctors {
        // Either filter may be null and is passed through unchanged; the paged response is
        // converted into one LightPspDoctors value.
        return lightPspService.getDoctors(
            pspId,
            pageSize,
            pageNumber,
            filterByLocation,
            filterByFio
        ).result.toDomain()
    }

    override suspend fun setDoctor(param: LightPspSetDoctorUseCase.Params) {
        // The service response is not read, so the caller learns only that the call finished
        // without throwing.
        lightPspService.setDoctor(param.pspId, param.doctorId)
    }

    override suspend fun getDoctor(lightPspId: String): String? {
        // The converted value may be null, and that null is passed up unchanged.
        return lightPspService.getDoctor(pspId = lightPspId).result.toDomain()
    }

    override suspend fun getLightPspByTag(pspTag: String): PspInfo {
        // Looks up a program by tag instead of by id and converts it into the same PspInfo model
        // that getLightPspProgramById returns.
        return lightPspService.getPspInfoByTag(pspTag).result.toDomain()
    }
}
