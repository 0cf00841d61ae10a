/*
 * Pairs pspName with courseId; unlike data classes, compares by reference.
 */
package ru.briratec.superapp.ui_modules.course.domain.model

class CourseQuery(
    val pspName: String,
    val courseId: String
)
