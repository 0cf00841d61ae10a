/*
 * Parcelable enum of course article kinds, each pairing a string resource for its title with a
 * drawable resource for its icon.
 */
package ru.briratec.superapp.ui_modules.course.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.briratec.superapp.R

@Parcelize
enum class CourseArticleType(
    val titleRes: Int? = null,
    val articleIcon: Int? = null
) : Parcelable {
    ARTICLE(
        R.string.training_courses_articles_article,
        R.drawable.ic_training_courses_article_type_article
    ),
    VIDEO(
        R.string.training_courses_articles_video,
        R.drawable.ic_training_courses_article_type_video
    ),
    EXERCISE(
        R.string.training_courses_articles_exercise,
        R.drawable.ic_training_courses_article_type_execise
    ),
    QUIZ(
        R.string.training_courses_articles_task,
        R.drawable.ic_training_courses_article_type_quiz
    ),
    /**
     * UNKNOWN takes the null defaults, so callers must handle a missing title and icon.
     */
    UNKNOWN,
}
