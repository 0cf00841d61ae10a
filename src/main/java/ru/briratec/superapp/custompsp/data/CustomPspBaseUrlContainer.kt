/*
 * Builds the request paths for one support program from a single mutable program id held in a
 * process-wide object. Callers set the id first and then read the getters. Each getter formats its
 * template with whatever id is current at that moment, so switching programs only needs a new
 * setPspId call. All paths are relative except the diary report download, which is prefixed with a
 * host.
 */
package ru.briratec.superapp.custompsp.data

object CustomPspBaseUrlContainer {
    private const val V1_SUPPORT_PROGRAMS = "v1/supportPrograms/"

    private const val JOIN_URL = "v1/supportPrograms/%s/join"
    private const val STATUS_URL = "v1/supportPrograms/%s/status"
    private const val SURVEY_URL = "v1/supportPrograms/%s/survey"
    private const val SURVEY_ANSWER_URL = "v1/supportPrograms/%s/survey/answer"
    private const val HEALTH_DIARY_INFO_URL = "v1/supportPrograms/%s/diary/status"
    private const val HEALTH_DIARY_QUESTIONS_URL = "v1/supportPrograms/%s/diary/survey"
    private const val HEALTH_DIARY_ANSWERS_URL = "v1/supportPrograms/%s/diary/survey/answer"
    private const val HEALTH_DIARY_DOWNLOAD_STATISTICS_URL = "/v1/supportPrograms/%s/diary/report/download"
    private const val COURSES_URL = "v1/supportPrograms/%s/courses"
    private const val PROGRAM_FEATURES = "v1/supportPrograms/%s/modules"
    private const val INFO_BANNERS = "v1/supportPrograms/%s/alerts/"
    private const val CLOSE_INFO_BANNERS = "v1/supportPrograms/%s/alerts/%s/view"
    private const val INSTRUCTIONS = "v1/supportPrograms/%s/instruction"
    private const val ARTICLES_READ: String = "v1/supportPrograms/%s/articles/%s/read"

    /**
     * Every getter below reads this value. The setter's JVM name is changed because it would
     * otherwise have the same JVM signature as the explicit setPspId function.
     */
    var pspId = ""
        @JvmName("updatePspId") set

    fun setPspId(id: String) {
        pspId = id
    }

    /**
     * This is computed on each read. For example, with pspId "42" it yields
     * "v1/supportPrograms/42/join".
     */
    val joinUrl
        get() = String.format(JOIN_URL, pspId)

    val statusUrl
        get() = String.format(STATUS_URL, pspId)

    val surveyUrl
        get() = String.format(SURVEY_URL, pspId)

    val sendSurveyAnswersUrl
        get() = String.format(SURVEY_ANSWER_URL, pspId)

    val healthDiaryInfoUrl
        get() = String.format(HEALTH_DIARY_INFO_URL, pspId)

    val healthDiaryQuestionsUrl
        get() = String.format(HEALTH_DIARY_QUESTIONS_URL, pspId)

    val healthDiaryAnswersUrl
        get() = String.format(HEALTH_DIARY_ANSWERS_URL, pspId)

    /** Absolute URL, unlike the other relative ones. */
    val healthDiaryDownloadStatisticsUrl
        get() = "https://CUSTOM_PSP_URL" +
                String.format(HEALTH_DIARY_DOWNLOAD_STATISTICS_URL, pspId)

    val coursesUrl
        get() = String.format(COURSES_URL, pspId)

    val programFeaturesUrl
        get() = String.format(PROGRAM_FEATURES, pspId)

    val infoBannersUrl
        get() = String.format(INFO_BANNERS, pspId)

    /**
     * This is the only path that does not depend on pspId, so it can be read before an id is set.
     */
    val customPspProgramsUrl
        get() = V1_SUPPORT_PROGRAMS

    /**
     * Both placeholders are filled, program id first. For example, pspId "42" and banner 7 give
     * "v1/supportPrograms/42/alerts/7/view".
     */
    fun getCloseInfoBannerUrl(bannerInfoId: Long) =
        String.format(CLOSE_INFO_BANNERS, pspId, bannerInfoId)

    val instructionsUrl
        get() = String.format(INSTRUCTIONS, pspId)

    fun getMarkArticleAsReadUrl(articleId: Long) = String.format(ARTICLES_READ, pspId, articleId)
}
