package ru.briratec.superapp.ui_modules.course.domain.model

/**
 * Progress counts are stored as given; nothing here checks read against total.
 */
data class Course(
    val id: String,
    val title: String,
    val readArticles: Int,
    val totalArticles: Int,
    val finishedBlocks: Int,
    val totalBlocks: Int,
    val isAvailable: Boolean,
    val contentSourceName: String,
    val imageUrl: String?,
    val dashboardImageUrl: String?,
    val onboardingViewed: Boolean?,
)
