/*
 * Serializable course record holding an id, a title and its articles.
 */
package ru.briratec.superapp.domain.lightpsp.model

import kotlinx.serialization.Serializable

@Serializable
data class LightPspCourseData(
    val id: String,
    val title: String,
    val articles: List<LightPspArticleData>,
)
