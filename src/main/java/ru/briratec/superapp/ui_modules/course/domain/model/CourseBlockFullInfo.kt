package ru.briratec.superapp.ui_modules.course.domain.model

/**
 * Основная информация по блоку.
 */
data class CourseBlockFullInfo(
    /** Идентификатор блока. */
    val id: String,

    /** Заголовок блока. */
    val title: String,

    /** Доступность для чтения. */
    val isAvailable: Boolean,

    /** Url обложки. */
    val imageUrl: String?,

    /** Флаг "Завершен" */
    val finished: Boolean,

    /** Порядок. */
    val order: Int,

    /** Элементы блока. */
    val items: List<CourseBlockItem>,

    /** Флаг "Просмотрен". */
    val isViewed: Boolean,
)
