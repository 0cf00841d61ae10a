package ru.briratec.superapp.ui.common

/**
 * Используется для запуска блока без возвращаемого результата
 */
inline fun <T, R> T.withNoResult(block: (T) -> R) {
    // The block's result is dropped, so the call always returns Unit.
    block(this)
}
