package ru.briratec.superapp.custompsp.data

import ru.briratec.superapp.custompsp.data.model.HealthDiaryInfoDto
import ru.briratec.superapp.custompsp.data.model.toDto
import ru.briratec.superapp.custompsp.domain.SkinToxicityPspDataSource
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
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

class SkinToxicityPspDataSourceImpl(
    private val pspService: CustomPspService
) : SkinToxicityPspDataSource {

    /**
     * The programs endpoint is addressed by a URL from CustomPspBaseUrlContainer, so its location
     * is decided there and not by the service's route.
     */
    override suspend fun getCustomPspPrograms(): List<PspInfo> =
        pspService.getCustomPspPrograms(CustomPspBaseUrlContainer.customPspProgramsUrl)
            .result
            .map { it.toDomain() }

    override suspend fun setOnboardingComplete() {
        pspService.setOnboardingComplete()
    }

    // Resolves the status by its @SerialName value, then by constant name,
    // then by the upper snake case form of the name; falls back to ELSE.
    override suspend fun getProgramStatus(): PspStatus =
        pspService.getProgramStatus().result.let { status ->
            PspStatus::class.java.declaredFields.filter {
                // Keeps only enum constants, so other declared fields of the enum class take no
                // part in matching.
                it.isEnumConstant
            }.map {
                it.declaredAnnotations.findSerialNameValue() to it.name
            }.mapNotNull {
                // Constants without a @SerialName value are dropped here, so they can only be
                // reached by the later name-based attempts.
                val value = it.first ?: return@mapNotNull null
                value to it.second
            }.firstOrNull {
                it.first == status
            }.let {
                // When no serial value matches, it is null and enumValueOf("") throws, which hands
                // control to the next recovery step.
                runCatching {
                    enumValueOf<PspStatus>(it?.second ?: "")
                }.recoverCatching {
                    // For example, a status equal to a constant's own name but to no serial value
                    // is resolved here.
                    enumValueOf<PspStatus>(status)
                }.recoverCatching {
                    // A camel case status that matched neither earlier attempt gets one last try
                    // after conversion to upper snake case.
                    enumValueOf<PspStatus>(status.camelToUpperSnakeCase())
                }.getOrNull()
            } ?: PspStatus.ELSE
        }

    override suspend fun getSurvey(): CustomPspOnboardingSurveyQuestionsData =
        pspService.getSurvey().result.toDomain()

    override suspend fun sendSurveyAnswers(answersData: CustomPspOnboardingSurveyAnswersData) {
        val answersDto = answersData.toDto()
        pspService.sendSurveyAnswers(answers = answersDto)
    }

    override suspend fun getHealthDiaryInfo(): HealthDiaryInfo =
        with(HealthDiaryInfoDto) { pspService.getHealthDiaryInfo().result.toDomain() }

    override suspend fun getHealthDiarySurvey(): CustomPspSurveyQuestionsData =
        pspService.getHealthDiarySurvey().result.toDomain()

    override suspend fun sendHealthDiarySurveyAnswers(answersData: CustomPspSurveyAnswersData) {
        val answersDto = answersData.toDto()
        pspService.sendHealthDiarySurveyAnswers(answers = answersDto)
    }

    override suspend fun getCourses(): List<PspCourse> =
        pspService.getCourses().result.map { it.toDomain() }

    override suspend fun getProgramFeatures(): List<ProgramFeature> =
        pspService.getProgramFeatures().result.map { it.toDomain() }

    override suspend fun getInfoBanners(): List<CustomPspBannerInfo> =
        pspService.getInfoBanners().result.map { it.toDomain() }

    override suspend fun closeInfoBanner(id: Long) {
        // The banner id is carried in the URL built by the container, not in a request body.
        pspService.closeInfoBanner(CustomPspBaseUrlContainer.getCloseInfoBannerUrl(id))
    }

    override suspend fun getInstructions(): PspInstructionsData =
        pspService.getInstructions().result.toDomain()

    override suspend fun markArticleAsRead(articleId: Long) {
        // As with closeInfoBanner, the article id goes into the container-built URL.
        pspService.markArticleAsRead(CustomPspBaseUrlContainer.getMarkArticleAsReadUrl(articleId))
    }
}
