/*
 * Holds a course's counts, texts, authors and blocks; needScroll and blocks are var, so they can
 * change after construction.
 */
package ru.briratec.superapp.ui_modules.course.domain.model

data class CourseFullInfo(
    val id: String,
    val title: String,
    val backgroundColor: String,
    val totalArticles: Int,
    val totalBlocks: Int,
    val finishedBlocks: Int,
    val description: String?,
    val headerImageUrl: String?,
    var needScroll: Boolean = false,
    val authors: List<CourseAuthorInfo>,
    var blocks: List<CourseBlock>
)
