/*
 * A row model that pairs a course with the reminder state its coming-soon row displays.
 */
package ru.briratec.superapp.custompsp.presentation.dashboard.courses

import ru.briratec.superapp.custompsp.domain.dashboard.model.PspCourse

data class PspCourseData(
    val pspCourse: PspCourse,
    val reminderStatus: ReminderStatusUi,
) {

    enum class ReminderStatusUi {
        ACTIVE,
        NOT_ACTIVE,
        LOADING
    }
}
