/*
 * Parcelable holder for a source name, a course id and a reassignable block id.
 */
package ru.briratec.superapp.ui_modules.course.ui.coursearticleslist.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CourseArticlesInfo(
    val sourceName: String,
    val courseId: String,
    var blockId: String,
) : Parcelable
