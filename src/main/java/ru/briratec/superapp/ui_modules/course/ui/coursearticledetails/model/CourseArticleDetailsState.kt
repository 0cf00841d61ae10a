/*
 * Closed set of article-details states: two loading variants, Content, and Error carrying its
 * Throwable.
 */
package ru.briratec.superapp.ui_modules.course.ui.coursearticledetails.model

sealed class CourseArticleDetailsState {
    object LoadingOnBtn: CourseArticleDetailsState()
    object Loading: CourseArticleDetailsState()
    data class Error(val th: Throwable): CourseArticleDetailsState()
    object Content: CourseArticleDetailsState()
}
