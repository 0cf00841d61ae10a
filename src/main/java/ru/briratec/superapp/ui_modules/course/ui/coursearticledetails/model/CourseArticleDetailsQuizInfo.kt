/*
 * Parcelable pair holding a quiz id together with an article id.
 */
package ru.briratec.superapp.ui_modules.course.ui.coursearticledetails.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CourseArticleDetailsQuizInfo(
    val quizId: String,
    val articleId: String,
): Parcelable
