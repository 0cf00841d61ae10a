package ru.briratec.superapp.ui_modules.course.domain.model

import ru.briratec.superapp.ui_modules.course.data.model.CourseArticleType

/**
 * Элемент блока, помеченный к прочтению, просмотру, прохождению.
 */
data class CourseBlockItem(
    /** Идентификатор элемента. */
    val id: String,

    /** Заголовок элемента. */
    val title: String,

    /** Url превью изображения к элементу. */
    val previewImageUrl: String,

    /** Краткое описание. */
    val shortDescription: String,

    /** Тип статьи. */
    val articleType: CourseArticleType,

    /** Флаг "Прочитано" */
    val read: Boolean,

    /** Метаданные. */
    val metadata: CourseArticleDetailsMetadata?
)
