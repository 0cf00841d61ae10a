/*
 * Lists the three values a PspCourse status can hold.
 */
package ru.briratec.superapp.custompsp.domain.dashboard.model

enum class PspCourseStatus {
    IN_PROGRESS,
    COMING_SOON,
    ALL_READ,
}
