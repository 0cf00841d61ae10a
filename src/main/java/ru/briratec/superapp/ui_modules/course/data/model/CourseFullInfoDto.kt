package ru.briratec.superapp.ui_modules.course.data.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.ui_modules.course.domain.model.CourseFullInfo

@Serializable
data class CourseFullInfoDto(
    val id: String,
    val title: String,
    val description: String? = null,
    val backgroundColor: String? = null,
    val totalArticles: Int,
    val totalBlocks: Int,
    val headerImageUrl: String? = null,
    val authors: List<CourseAuthorDto>,
    val blocks: List<CourseBlockDto>,
){
    fun toDomain(): CourseFullInfo {
        // Counts blocks with finished set, separately from the received totalBlocks; for example,
        // three blocks with two finished give 2.
        val completedBlocks = blocks.count{ it.finished }
        val authorsList = authors.map { it.toDomain() }
        // Each block gets its position in list order as received, counted from 1 as the lessons are.
        val blocksList = blocks.mapIndexed { index, it -> it.toDomain(index + 1) }

        // A null backgroundColor becomes "#F5F5F5"; the other nullable fields stay null.
        return CourseFullInfo(
            id = id,
            title = title,
            backgroundColor = backgroundColor ?: "#F5F5F5",
            totalArticles = totalArticles,
            totalBlocks = totalBlocks,
            finishedBlocks = completedBlocks,
            description = description,
            headerImageUrl = headerImageUrl,
            authors = authorsList,
            blocks = blocksList
        )

    }
}
