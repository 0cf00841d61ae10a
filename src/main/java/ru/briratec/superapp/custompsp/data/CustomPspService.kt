/*
 * Declares the Retrofit calls for the support-program feature, and each one takes its target path
 * through @Url instead of a fixed path in the annotation. Most methods default that argument to a
 * CustomPspBaseUrlContainer getter. Kotlin evaluates a default at every call, so each request uses
 * the program id held in the container at that moment. The two POSTs without a default expect the
 * caller to build the path with the container's id-based builder functions. Responses come wrapped
 * in SuperMedDto, and the POSTs declared without a return type discard any response body.
 */
package ru.briratec.superapp.custompsp.data

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

import ru.briratec.superapp.custompsp.data.model.CustomPspBannerInfoDto
import ru.briratec.superapp.custompsp.data.model.CustomPspOnboardingSurveyQuestionsDto
import ru.briratec.superapp.custompsp.data.model.CustomPspSurveyAnswersDto
import ru.briratec.superapp.custompsp.data.model.CustomPspSurveyQuestionsDto
import ru.briratec.superapp.custompsp.data.model.HealthDiaryInfoDto
import ru.briratec.superapp.custompsp.data.model.ProgramFeatureDto
import ru.briratec.superapp.custompsp.data.model.PspCourseDto
import ru.briratec.superapp.custompsp.data.model.PspInstructionsDto
import ru.briratec.superapp.data.net.SuperMedDto
import ru.briratec.superapp.data.net.psp.model.PspInfoDto

interface CustomPspService {
    /** Custom psp */

    @GET
    suspend fun getCustomPspPrograms(
        @Url url: String = CustomPspBaseUrlContainer.customPspProgramsUrl
    ): SuperMedDto<List<PspInfoDto>>

    /** State */

    @POST
    suspend fun setOnboardingComplete(
        @Url url: String = CustomPspBaseUrlContainer.joinUrl
    )

    /**
     * Relative paths like this one are resolved against the Retrofit instance's base URL. As a
     * suspend function, it throws on a non-2xx response instead of returning a value.
     */
    @GET
    suspend fun getProgramStatus(
        @Url url: String = CustomPspBaseUrlContainer.statusUrl
    ): SuperMedDto<String>

    /** Survey */

    @GET
    suspend fun getSurvey(
        @Url url: String = CustomPspBaseUrlContainer.surveyUrl
    ): SuperMedDto<CustomPspOnboardingSurveyQuestionsDto>

    /**
     * The answers are serialized as the request body by the Retrofit instance's converter. The
     * same DTO type is also sent to the health diary answer endpoint.
     */
    @POST
    suspend fun sendSurveyAnswers(
        @Url url: String = CustomPspBaseUrlContainer.sendSurveyAnswersUrl,
        @Body answers: CustomPspSurveyAnswersDto
    )

    /** Health diary */

    @GET
    suspend fun getHealthDiaryInfo(
        @Url url: String = CustomPspBaseUrlContainer.healthDiaryInfoUrl
    ): SuperMedDto<HealthDiaryInfoDto>

    @GET
    suspend fun getHealthDiarySurvey(
        @Url url: String = CustomPspBaseUrlContainer.healthDiaryQuestionsUrl
    ): SuperMedDto<CustomPspSurveyQuestionsDto>

    @POST
    suspend fun sendHealthDiarySurveyAnswers(
        @Url url: String = CustomPspBaseUrlContainer.healthDiaryAnswersUrl,
        @Body answers: CustomPspSurveyAnswersDto
    )

    /** Courses */

    @GET
    suspend fun getCourses(
        @Url url: String = CustomPspBaseUrlContainer.coursesUrl
    ): SuperMedDto<List<PspCourseDto>>

    /** Features */
    @GET
    suspend fun getProgramFeatures(
        @Url url: String = CustomPspBaseUrlContainer.programFeaturesUrl
    ): SuperMedDto<List<ProgramFeatureDto>>

    /** Info banners */
    @GET
    suspend fun getInfoBanners(
        @Url url: String = CustomPspBaseUrlContainer.infoBannersUrl
    ): SuperMedDto<List<CustomPspBannerInfoDto>>

    /**
     * There is no default here because the path also needs a banner id. Callers build it with
     * CustomPspBaseUrlContainer.getCloseInfoBannerUrl, and markArticleAsRead likewise uses
     * getMarkArticleAsReadUrl.
     */
    @POST
    suspend fun closeInfoBanner(@Url url: String)

    /** Instructions **/
    @GET
    suspend fun getInstructions(
        @Url url: String = CustomPspBaseUrlContainer.instructionsUrl
    ): SuperMedDto<PspInstructionsDto>

    /** Articles */
    @POST
    suspend fun markArticleAsRead(@Url url: String)
}
