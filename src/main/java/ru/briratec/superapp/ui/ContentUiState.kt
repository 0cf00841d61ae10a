/*
 * Represents screen content as empty, loading, a loaded item or an error; Empty and Loading are
 * singletons.
 */
package ru.briratec.superapp.ui

sealed class ContentUiState<out T> {
    object Empty : ContentUiState<Nothing>()
    object Loading : ContentUiState<Nothing>()
    class Content<T>(val item: T) : ContentUiState<T>()
    data class Error(val th: Throwable) : ContentUiState<Nothing>()

    fun isEmptyState(): Boolean {
        return this === Empty
    }
}
