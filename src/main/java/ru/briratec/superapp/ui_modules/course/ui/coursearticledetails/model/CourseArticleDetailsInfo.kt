/*
 * Parcelable holder of a source name, a course id and an article id; only articleId can be
 * reassigned.
 */
package ru.briratec.superapp.ui_modules.course.ui.coursearticledetails.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CourseArticleDetailsInfo(
                                val sourceName: String,
                                val courseId: String,
                                var articleId: String): Parcelable
