/*
 * Names the course screen to open and the ids it needs, as a sealed Parcelable hierarchy. Each of
 * the five cases carries a source name and a discovery source.
 */
package ru.briratec.superapp.ui_modules.course.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The screen CoursesActivity opens first. Parcelable so it can be passed in an Intent or a Bundle.
 * sourceName is the course source (the PSP tag or the push/deeplink source).
 */
sealed class CourseScreenParam : Parcelable {

    abstract val sourceName: String
    /**
     * Defaults to DEFAULT in every case, so callers set it only for deeplink or push launches.
     */
    abstract val discoverySource: DiscoverySource

    enum class DiscoverySource { DEFAULT, DEEPLINK, PUSH }

    @Parcelize
    data class Main(
        override val sourceName: String,
        override val discoverySource: DiscoverySource = DiscoverySource.DEFAULT,
    ) : CourseScreenParam()

    /**
     * discoverySource has a default and comes before courseId. To skip it, pass courseId by name,
     * for example Course(sourceName = s, courseId = id).
     */
    @Parcelize
    data class Course(
        override val sourceName: String,
        override val discoverySource: DiscoverySource = DiscoverySource.DEFAULT,
        val courseId: String,
    ) : CourseScreenParam()

    @Parcelize
    data class CourseOnboarding(
        override val sourceName: String,
        override val discoverySource: DiscoverySource = DiscoverySource.DEFAULT,
        val courseId: String,
    ) : CourseScreenParam()

    /**
     * blockId picks one block's article list within the course given by courseId.
     */
    @Parcelize
    data class CourseArticleListDetails(
        override val sourceName: String,
        override val discoverySource: DiscoverySource = DiscoverySource.DEFAULT,
        val courseId: String,
        val blockId: String,
    ) : CourseScreenParam()

    /**
     * Unlike CourseArticleListDetails, this points at a single article by articleId instead of at
     * a block.
     */
    @Parcelize
    data class CourseArticleDetails(
        override val sourceName: String,
        override val discoverySource: DiscoverySource = DiscoverySource.DEFAULT,
        val courseId: String,
        val articleId: String,
    ) : CourseScreenParam()
}
