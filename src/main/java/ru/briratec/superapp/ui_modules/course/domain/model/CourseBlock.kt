package ru.briratec.superapp.ui_modules.course.domain.model

/**
 * Блок курса.
 */
data class CourseBlock(
    /** Идентификатор блока. */
    val id: String,

    /** Заголовок блока. */
    val title: String?,

    /** Доступность для чтения. */
    val isAvailable: Boolean,

    /** Url обложки. */
    val imageUrl: String? = null,

    /** Флаг "Завершен" */
    val finished: Boolean,

    /** Содержание. */
    val contentSummary: CourseBlockContentSummary,

    /** Флаг "текущий блок" */
    var isCurrent: Boolean = false,

    /** Порядок */
    val position: Int,
)
