/*
 * Course progress counts, availability and images, with a derived whole-number percent done.
 */
package ru.briratec.superapp.ui_modules.course.domain.model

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
) {
    /**
     * Truncating division: 2 of 3 blocks gives 66, and a totalBlocks of zero or below returns 0
     * rather than dividing.
     */
    val progressPercent: Int get() = if (totalBlocks <= 0) 0 else finishedBlocks * 100 / totalBlocks
}
