/*
 * Bundles a nullable section title, an article count and a nullable course-data list.
 */
package ru.briratec.superapp.domain.lightpsp.model

data class CourseInfo(
    val sectionTitle: String?,
    val countOfArticles: Int,
    val courseInfo: List<LightPspCourseData>?,
)
