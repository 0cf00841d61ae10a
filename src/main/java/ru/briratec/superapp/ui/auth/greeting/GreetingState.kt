/*
 * Greeting screen state; the defaults start loading with no error or content.
 */
package ru.briratec.superapp.ui.auth.greeting

data class GreetingState(
    val isLoading: Boolean = true,
    val error: Throwable? = null,
    val content: String? = null
)
