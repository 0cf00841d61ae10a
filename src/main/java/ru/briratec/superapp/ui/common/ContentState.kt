package ru.briratec.superapp.ui.common

/**
 * Используется для обработки различных состояний экрана
 * Загрузка, контент, ошибка, пустое состояние
 */
sealed class ContentState {

    object Loading : ContentState()

    object Content : ContentState()

    data class Error(val th: Throwable) : ContentState()

    object Empty : ContentState()

    // Для отображения в UI произвольного экрана
    object CustomState: ContentState()

    /**
     * True only for Content and Empty; Loading, Error and CustomState give false.
     */
    val isContentOrEmpty: Boolean
        get() = this == Content || this == Empty
}
