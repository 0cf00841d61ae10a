/*
 * Holds an optional section title and an item count for the courses header.
 */
package ru.briratec.superapp.ui.psplight.dashboard.courses

data class LightPspCoursesTitle(
    val title: String? = null,
    val count: Int
)
