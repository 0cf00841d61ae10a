package ru.briratec.superapp.ui_modules.course.data.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.ui_modules.course.domain.model.CourseBlockContentSummary

@Serializable
data class CourseBlockContentSummaryDto(
    val articlesCount: Int,
    val videosCount: Int,
    val exercisesCount: Int,
    val quizzesCount: Int
) {
    fun toDomain(): CourseBlockContentSummary = CourseBlockContentSummary(
        articlesCount = articlesCount,
        videosCount = videosCount,
        exercisesCount = exercisesCount,
        quizzesCount = quizzesCount
    )
}
