/*
 * Screen state in which only Content carries an item; the boolean flags and contentOrNull test the
 * current case from outside.
 */
package ru.briratec.superapp.ui.common

sealed class ContentStateWithContentData<out T> {

    object Loading : ContentStateWithContentData<Nothing>()

    class Content<T>(val item: T) : ContentStateWithContentData<T>()

    data class Error(val th: Throwable) : ContentStateWithContentData<Nothing>()

    object Empty : ContentStateWithContentData<Nothing>()

    val isNotEmpty: Boolean
        get() = this !is Empty

    val isLoading: Boolean
        get() = this is Loading

    val isError: Boolean
        get() = this is Error

    val isContent: Boolean
        get() = this is Content

    /**
     * Null for every case but Content, and also for a Content that holds a null item.
     */
    val contentOrNull: T?
        get() = (this as? Content)?.item
}
