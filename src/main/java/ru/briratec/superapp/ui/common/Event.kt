package ru.briratec.superapp.ui.common

class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set // Allow external read but not write

    /**
     * Returns the content and prevents its use again.
     */
    @Synchronized
    fun getContentIfNotHandled(): T? {
        // Synchronized so that two threads cannot both get the content; only the first call
        // receives it.
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content
}
