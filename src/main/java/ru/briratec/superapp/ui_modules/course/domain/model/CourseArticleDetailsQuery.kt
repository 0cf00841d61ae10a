/*
 * Bundles the source, course id and article id that pick out one article.
 */
package ru.briratec.superapp.ui_modules.course.domain.model

data class CourseArticleDetailsQuery(
    val source: String,
    val courseId: String,
    val articleId: String,
)
