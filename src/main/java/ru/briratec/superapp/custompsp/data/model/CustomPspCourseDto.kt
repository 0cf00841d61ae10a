/*
 * Serializable course DTO.
 */
package ru.briratec.superapp.custompsp.data.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.custompsp.domain.dashboard.model.CustomPspCourseData

@Serializable
data class CustomPspCourseDto(
    val id: Long,
    val title: String,
    val articles: List<CustomPspArticleDto>
) {
    fun toDomain(): CustomPspCourseData = CustomPspCourseData(
        id = id.toString(),
        title = title,
        articles = articles.map { it.toDomain() }
    )
}
