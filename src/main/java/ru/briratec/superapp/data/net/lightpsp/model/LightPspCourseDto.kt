/*
 * Decodes a course with its nested articles and converts the whole tree to the domain model.
 */
package ru.briratec.superapp.data.net.lightpsp.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.lightpsp.model.LightPspCourseData

@Serializable
data class LightPspCourseDto(
    val id: String,
    val title: String,
    val articles: List<LightPspArticleDto>,
) {
    fun toDomain(): LightPspCourseData =
        LightPspCourseData(
            id = id,
            title = title,
            articles = articles.map(LightPspArticleDto::toDomain),
        )
}
