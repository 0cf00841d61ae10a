/*
 * Serializable course record that holds an id, a title and the list of articles in that course.
 */
package ru.briratec.superapp.custompsp.domain.dashboard.model

import kotlinx.serialization.Serializable

@Serializable
data class CustomPspCourseData(
    val id: String,
    val title: String,
    val articles: List<CustomPspArticleData>
)
