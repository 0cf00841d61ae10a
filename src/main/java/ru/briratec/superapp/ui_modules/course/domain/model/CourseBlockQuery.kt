package ru.briratec.superapp.ui_modules.course.domain.model

/**
 * Класс параметров для получения блока курса.
 *
 * @param pspName Код ОПС.
 * @param courseId Id курса.
 * @param blockId Id блока курса.
 */
class CourseBlockQuery(
    val pspName: String,
    val courseId: String,
    val blockId: String,
)
