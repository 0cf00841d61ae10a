package ru.briratec.superapp.domain.lightpsp.model

import ru.briratec.superapp.ui_modules.course.domain.model.Course

/**
 * Информация о курсах обучения.
 *
 * @param sectionTitle Название секции курсов.
 * @param courses список курсов.
 */
data class LightPspTrainingCoursesInfo(
    val sectionTitle: String?,
    val courses: List<Course> = emptyList()
)
