/*
 * Dashboard states: loading, content, or one of several error cases, each keeping its Throwable;
 * all but GeneralError also keep the pspTag of the failed source.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.model

sealed class MainDashboardContentState {
    object Loading : MainDashboardContentState()
    object Content : MainDashboardContentState()
    data class PspInfoByTagError(val pspTag: String, val th: Throwable) : MainDashboardContentState()
    data class SelfDiagnosisTestError(val pspTag: String, val th: Throwable) : MainDashboardContentState()
    data class HealthDiaryError(val pspTag: String, val th: Throwable) : MainDashboardContentState()
    data class CustomPspHealthDiaryError(val pspTag: String, val th: Throwable) : MainDashboardContentState()
    /**
     * Article errors also keep the articleId, so both the tag and the article are known.
     */
    data class UsefulArticleError(val pspTag: String, val articleId: String, val th: Throwable) :
        MainDashboardContentState()
    data class GeneralError(val th: Throwable) : MainDashboardContentState()
}
