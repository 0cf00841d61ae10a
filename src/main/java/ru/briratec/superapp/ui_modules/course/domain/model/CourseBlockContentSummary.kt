package ru.briratec.superapp.ui_modules.course.domain.model

/**
 * Содержание блока.
 */
data class CourseBlockContentSummary(
    val articlesCount: Int,
    val videosCount: Int,
    val exercisesCount: Int,
    val quizzesCount: Int,
)
